// Stand-in for L2DamageTracker's AttackListener.
package dev.xkmc.l2damagetracker.contents.attack;

import net.minecraft.world.item.ItemStack;

public interface AttackListener {
	void onHurt(AttackCache cache, ItemStack weapon);
}
