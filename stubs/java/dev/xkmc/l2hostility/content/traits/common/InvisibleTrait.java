// Stand-in for L2Hostility's InvisibleTrait: keeps the invisibility effect on its mob.
package dev.xkmc.l2hostility.content.traits.common;

import dev.xkmc.l2hostility.content.traits.base.MobTrait;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.LivingEntity;

public class InvisibleTrait extends MobTrait {

	public InvisibleTrait() {
		super(1);
	}

	@Override
	public void tick(LivingEntity mob, int level) {
		mob.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 40));
	}
}
