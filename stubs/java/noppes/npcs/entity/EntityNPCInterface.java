// Stand-in for CustomNPCs' NPC base class: its display data and faction, an NPC's normal interaction, immunity to
// potion effects when set, reset, and the saved data CNPC keeps of it (name, title).
package noppes.npcs.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import noppes.npcs.controllers.data.Faction;
import noppes.npcs.entity.data.DataDisplay;

public abstract class EntityNPCInterface extends Mob {

	public final DataDisplay display = new DataDisplay();
	public Faction faction = new Faction();
	/** CNPC keeps this in the NPC's stats. */
	public boolean potionImmune;

	protected EntityNPCInterface(EntityType<? extends EntityNPCInterface> type, Level level) {
		super(type, level);
	}

	public Faction getFaction() {
		return faction;
	}

	/** The NPC's normal interaction (dialogs, roles) is not part of this stand-in: it passes. */
	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		return super.m_6469_(source, amount);
	}

	@Override
	public void m_6667_(DamageSource source) {
		super.m_6667_(source);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
	}

	@Override
	public boolean m_7301_(MobEffectInstance effect) {
		return !potionImmune && super.m_7301_(effect);
	}

	@Override
	public Component m_5446_() {
		return Component.m_237113_(display.name);
	}

	public void reset() {
		m_21153_(m_21233_());
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		tag.m_128359_("Name", display.name);
		tag.m_128359_("Title", display.title);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		display.name = tag.m_128461_("Name");
		display.title = tag.m_128461_("Title");
	}
}
