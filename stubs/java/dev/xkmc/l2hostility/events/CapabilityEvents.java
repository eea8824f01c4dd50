// Stand-in for L2Hostility's Forge listeners: a living entity's tick ticks its traits capability, and its death goes
// to its traits' onDeath.
package dev.xkmc.l2hostility.events;

import dev.xkmc.l2hostility.content.capability.mob.MobTraitCap;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "l2hostility")
public class CapabilityEvents {

	@SubscribeEvent
	public static void onTick(LivingEvent.LivingTickEvent event) {
		event.getEntity().getCapability(MobTraitCap.CAPABILITY).ifPresent(cap -> cap.tick(event.getEntity()));
	}

	@SubscribeEvent
	public static void onDeath(LivingDeathEvent event) {
		event.getEntity().getCapability(MobTraitCap.CAPABILITY)
				.ifPresent(cap -> cap.traitEvent((trait, level) -> trait.onDeath(level, event.getEntity(), event)));
	}
}
