// Stand-in for CustomNPCs' custom NPC entity and its entity type.
package noppes.npcs.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityCustomNpc extends EntityNPCInterface {

	public static final EntityType<EntityCustomNpc> TYPE = new EntityType<>(EntityCustomNpc::new);

	public EntityCustomNpc(EntityType<? extends EntityCustomNpc> type, Level level) {
		super(type, level);
	}

	public EntityCustomNpc(Level level) {
		this(TYPE, level);
	}
}
