// Stand-in for L2Hostility's attack listener: a hit fires the attacker's traits' onHurtTarget.
package dev.xkmc.l2hostility.events;

import java.util.Optional;

import dev.xkmc.l2damagetracker.contents.attack.*;
import dev.xkmc.l2hostility.content.capability.mob.MobTraitCap;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class LHAttackListener implements AttackListener {

	@Override
	public void onHurt(AttackCache cache, ItemStack weapon) {
		LivingEntity attacker = cache.getAttacker();
		if (attacker == null) {
			return;
		}
		Optional<MobTraitCap> cap = attacker.getCapability(MobTraitCap.CAPABILITY).resolve();
		if (cap.isPresent()) {
			cap.get().traitEvent((trait, level) -> trait.onHurtTarget(level, attacker, cache));
		}
	}
}
