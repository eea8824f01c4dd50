// Stand-in for L2Hostility's UndyingTrait: a dying mob that is a valid target (not under L2Complements' Curse) comes
// back at full health.
package dev.xkmc.l2hostility.content.traits.legendary;

import dev.xkmc.l2complements.init.registrate.LCEffects;
import dev.xkmc.l2hostility.content.traits.base.MobTrait;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class UndyingTrait extends MobTrait {

	public UndyingTrait() {
		super(1);
	}

	public boolean validTarget(LivingEntity entity) {
		return !entity.m_21023_(LCEffects.CURSE.get());
	}

	@Override
	public void onDeath(int level, LivingEntity entity, LivingDeathEvent event) {
		if (validTarget(entity)) {
			entity.m_21153_(entity.m_21233_());
			event.setCanceled(true);
		}
	}
}
