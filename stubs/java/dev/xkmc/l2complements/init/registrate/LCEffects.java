// Stand-in for L2Complements' effects: Curse.
package dev.xkmc.l2complements.init.registrate;

import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffect;

public class LCEffects {

	private static final MobEffect CURSE_EFFECT = new MobEffect();

	public static final Supplier<MobEffect> CURSE = () -> CURSE_EFFECT;
}
