// Stand-in for L2DamageTracker's AttackEventHandler: on each hurt, its listeners get the hit's AttackCache and the
// attacker's weapon.
package dev.xkmc.l2damagetracker.contents.attack;

import java.util.*;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "l2damagetracker")
public class AttackEventHandler {

	private static final List<AttackListener> LISTENERS = new ArrayList<>();

	public static void register(AttackListener listener) {
		LISTENERS.add(listener);
	}

	@SubscribeEvent
	public static void onHurt(LivingHurtEvent event) {
		LivingEntity attacker = event.getSource().m_7639_() instanceof LivingEntity living ? living : null;
		AttackCache cache = new AttackCache(event.getEntity(), attacker);
		ItemStack weapon = attacker == null ? ItemStack.f_41583_ : attacker.m_21205_();
		LISTENERS.forEach(listener -> listener.onHurt(cache, weapon));
	}
}
