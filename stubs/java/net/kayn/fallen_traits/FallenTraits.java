// Stand-in for Fallen Traits' mod class, so that the mod is loaded.
package net.kayn.fallen_traits;

import net.minecraftforge.fml.common.Mod;

@Mod("fallen_traits")
public class FallenTraits {
}
