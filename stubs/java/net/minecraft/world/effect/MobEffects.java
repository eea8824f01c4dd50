// Stand-in for Minecraft's MobEffects: invisibility and poison.
package net.minecraft.world.effect;

public class MobEffects {
	public static final MobEffect f_19609_ = new MobEffect();
	public static final MobEffect f_19614_ = new MobEffect();
}
