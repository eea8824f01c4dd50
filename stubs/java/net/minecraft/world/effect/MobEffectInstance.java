// Stand-in for Minecraft's MobEffectInstance: an effect and its remaining ticks.
package net.minecraft.world.effect;

public class MobEffectInstance {

	private final MobEffect effect;
	public int duration;

	public MobEffectInstance(MobEffect effect, int duration) {
		this.effect = effect;
		this.duration = duration;
	}

	public MobEffect m_19544_() {
		return effect;
	}
}
