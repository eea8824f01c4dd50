// Stand-in for L2Hostility's MobTraitCap: a mob's traits, given through L2Library's holder to hostile mobs, and their
// upkeep each tick: a new mob's traits are cleared for L2Hostility to roll (rolling by difficulty is left out), traits
// get their post-init, banned traits are dropped, and each trait ticks.
package dev.xkmc.l2hostility.content.capability.mob;

import java.util.*;
import java.util.function.BiConsumer;

import dev.xkmc.l2hostility.content.traits.base.MobTrait;
import dev.xkmc.l2library.capability.entity.GeneralCapabilityHolder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraftforge.common.capabilities.Capability;

public class MobTraitCap {

	public static final Capability<MobTraitCap> CAPABILITY = new Capability<>();

	public static final GeneralCapabilityHolder<LivingEntity, MobTraitCap> HOLDER = new GeneralCapabilityHolder<>(
			new ResourceLocation("l2hostility", "traits"), CAPABILITY, MobTraitCap::new, LivingEntity.class, mob -> mob instanceof Enemy);

	public enum Stage {
		PRE_INIT, INIT, POST_INIT
	}

	public final LinkedHashMap<MobTrait, Integer> traits = new LinkedHashMap<>();
	private Stage stage = Stage.PRE_INIT;

	/** The holder registers as this class loads. */
	public static void register() {
	}

	public boolean hasTrait(MobTrait trait) {
		return traits.containsKey(trait);
	}

	public void traitEvent(BiConsumer<MobTrait, Integer> action) {
		traits.forEach(action);
	}

	/** The client shares the server's entity in this one JVM, so there is nothing to send. */
	public void syncToClient(LivingEntity mob) {
	}

	public void tick(LivingEntity mob) {
		if (stage == Stage.PRE_INIT) {
			traits.clear();
			stage = Stage.INIT;
		}
		if (stage == Stage.INIT) {
			traits.forEach((trait, level) -> trait.postInit(mob, level));
			stage = Stage.POST_INIT;
		}
		for (Iterator<MobTrait> it = traits.keySet().iterator(); it.hasNext(); ) {
			if (it.next().isBanned()) {
				it.remove();
			}
		}
		traits.forEach((trait, level) -> trait.tick(mob, level));
	}
}
