// Stand-in for L2DamageTracker's AttackCache: who attacks whom in one hit.
package dev.xkmc.l2damagetracker.contents.attack;

import net.minecraft.world.entity.LivingEntity;

public class AttackCache {

	private final LivingEntity target;
	private final LivingEntity attacker;

	public AttackCache(LivingEntity target, LivingEntity attacker) {
		this.target = target;
		this.attacker = attacker;
	}

	public LivingEntity getAttackTarget() {
		return target;
	}

	public LivingEntity getAttacker() {
		return attacker;
	}
}
