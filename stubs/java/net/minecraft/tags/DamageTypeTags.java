// Stand-in for Minecraft's DamageTypeTags: the fire damage types.
package net.minecraft.tags;

import java.util.Set;

public class DamageTypeTags {
	public static final TagKey f_268745_ = new TagKey(Set.of("in_fire", "on_fire", "lava", "hot_floor", "fireball", "unattributed_fireball"));
}
