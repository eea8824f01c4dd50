// Stand-in for L2Hostility's TargetEffectTrait (poison and the like): what its mob hits gets the effect.
package dev.xkmc.l2hostility.content.traits.common;

import dev.xkmc.l2damagetracker.contents.attack.AttackCache;
import dev.xkmc.l2hostility.content.traits.base.MobTrait;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.LivingEntity;

public class TargetEffectTrait extends MobTrait {

	private final MobEffect effect;

	public TargetEffectTrait(int maxLevel, MobEffect effect) {
		super(maxLevel);
		this.effect = effect;
	}

	@Override
	public void onHurtTarget(int level, LivingEntity attacker, AttackCache cache) {
		cache.getAttackTarget().m_7292_(new MobEffectInstance(effect, 100 * level));
	}
}
