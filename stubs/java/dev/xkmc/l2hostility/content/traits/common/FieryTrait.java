// Stand-in for L2Hostility's FieryTrait: what a fiery mob hits burns for fieryTime seconds.
package dev.xkmc.l2hostility.content.traits.common;

import dev.xkmc.l2damagetracker.contents.attack.AttackCache;
import dev.xkmc.l2hostility.content.traits.base.MobTrait;
import dev.xkmc.l2hostility.init.data.LHConfig;
import net.minecraft.world.entity.LivingEntity;

public class FieryTrait extends MobTrait {

	public FieryTrait() {
		super(1);
	}

	@Override
	public void onHurtTarget(int level, LivingEntity attacker, AttackCache cache) {
		cache.getAttackTarget().m_20254_(LHConfig.COMMON.fieryTime.get());
	}
}
