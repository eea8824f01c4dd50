package bin.cnpchostility.handler;

import dev.xkmc.l2hostility.content.capability.mob.MobTraitCap;
import dev.xkmc.l2hostility.content.traits.base.MobTrait;
import dev.xkmc.l2hostility.init.data.LHConfig;

import java.util.Map;
import java.util.Optional;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Handles the 'fiery' trait for CNPC: Custom NPCs.
 * Fiery NPCs set the entities they hit on fire, and set their attackers on fire.
 * Fiery NPCs also ignore fire damage and are kept extinguished.
 */
@Mod.EventBusSubscriber(modid = "cnpchostility", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CNPCFieryHandler {

	/**
	 * Checks if the given entity is a CNPC NPC by class name.
	 * Walks up the class hierarchy to check for CNPC's EntityNPCInterface.
	 */
	private static boolean isNPC(LivingEntity entity) {
		// The class is matched by its name, so this code needs no compile-time reference to the
		// CNPC type. Only the superclass chain is walked, and the loop ends after Object, where
		// getSuperclass returns null. Implemented interfaces are never checked.
		Class<?> check = entity.getClass();
		do {
			if (check.getName().equals("noppes.npcs.entity.EntityNPCInterface")) {
				return true;
			}
			check = check.getSuperclass();
		} while (check != null);
		return false;
	}

	/**
	 * Checks if the entity has L2Hostility's 'fiery' trait.
	 */
	private static boolean hasFiery(LivingEntity entity) {
		// An entity without the capability counts as not fiery. Any trait level counts, because
		// the map value is ignored.
		Optional<MobTraitCap> opt = entity.getCapability(MobTraitCap.CAPABILITY).resolve();
		if (opt.isEmpty()) {
			return false;
		}
		for (Map.Entry<MobTrait, Integer> entry : opt.get().traits.entrySet()) {
			if ("l2hostility:fiery".equals(entry.getKey().getID())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * When a fiery NPC hits an entity, set the hit entity on fire.
	 */
	@SubscribeEvent
	public static void onNPCAttack(LivingHurtEvent event) {
		LivingEntity target = event.getEntity();

		// Only proceed server-side
		if (target.m_9236_().m_5776_())
			return;

		// Ignore hits without damage.
		if (event.getAmount() <= 0)
			return;

		// Direct attacker must be a living entity.
		if (!(event.getSource().m_7640_() instanceof LivingEntity attacker))
			return;

		if (!isNPC(attacker))
			return;

		// Only fiery NPCs set their targets on fire.
		if (!hasFiery(attacker))
			return;

		// Set target on fire
		target.m_20254_(LHConfig.COMMON.fieryTime.get());
	}

	/**
	 * Extinguish fiery NPC attackers at the end of hurt handling (LOWEST priority).
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void onLivingHurtLowest(LivingHurtEvent event) {
		// LOWEST priority makes this run after onNPCAttack and other default-priority hurt
		// handlers, so this m_7311_(0) call comes last for the hurt. Unlike onNPCAttack, this
		// handler does not skip zero-damage hits.
		if (event.getEntity().m_9236_().m_5776_())
			return;

		if (event.getSource().m_7640_() instanceof LivingEntity attacker) {
			if (isNPC(attacker) && hasFiery(attacker)) {
				attacker.m_7311_(0);
			}
		}
	}

	/**
	 * When a fiery NPC is attacked, set the attacker on fire.
	 * Fire damage against the NPC is cancelled and the NPC is extinguished.
	 */
	@SubscribeEvent
	public static void onNPCAttacked(LivingAttackEvent event) {
		if (event.getEntity().m_9236_().m_5776_())
			return;

		LivingEntity entity = event.getEntity();
		if (!isNPC(entity))
			return;

		if (!hasFiery(entity))
			return;

		// The attacker is set alight even when the event is cancelled below. Cancelling does not
		// stop the rest of this method, so m_7311_(0) still runs on every attack.
		if (event.getSource().m_7640_() instanceof LivingEntity attacker) {
			attacker.m_20254_(LHConfig.COMMON.fieryTime.get());
		}
		
		if (event.getSource().m_269533_(DamageTypeTags.f_268745_)) {
			event.setCanceled(true);
		}

		// Remove fire immediately.
		entity.m_7311_(0);
	}
}
