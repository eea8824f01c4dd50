// Stand-in for L2Hostility's MasterTrait: only hostile mobs may be masters.
package dev.xkmc.l2hostility.content.traits.legendary;

import dev.xkmc.l2hostility.content.traits.base.MobTrait;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;

public class MasterTrait extends MobTrait {

	public MasterTrait() {
		super(1);
	}

	@Override
	public boolean allow(LivingEntity le, int difficulty, int maxModLv) {
		return le instanceof Enemy && super.allow(le, difficulty, maxModLv);
	}
}
