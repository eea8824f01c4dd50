// Stand-in for L2Hostility's config: how long fiery mobs set things burning, and the banned traits.
package dev.xkmc.l2hostility.init.data;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class LHConfig {

	public static final Common COMMON = new Common();

	public static class Common {
		public final ForgeConfigSpec.ConfigValue<Integer> fieryTime = new ForgeConfigSpec.ConfigValue<>(5);
		public final ForgeConfigSpec.ConfigValue<List<String>> bannedTraits = new ForgeConfigSpec.ConfigValue<>(List.of());
	}
}
