// Stand-in for Minecraft's Mob: a player's interaction goes to mobInteract; its attack hurts its target; a target and
// equipment drop chances.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {

	private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);
	private LivingEntity target;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
	}

	@Override
	public final InteractionResult m_6096_(Player player, InteractionHand hand) {
		return m_6071_(player, hand);
	}

	protected InteractionResult m_6071_(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	/**
	 * Always 3 damage, with no knockback or enchantments, whereas in Minecraft the attack damage
	 * attribute decides.
	 */
	public boolean m_7327_(Entity target) {
		return target.m_6469_(new DamageSource("mob_attack", this, this), 3);
	}

	public LivingEntity m_5448_() {
		return target;
	}

	public void m_6710_(LivingEntity target) {
		this.target = target;
	}

	public float m_21519_(EquipmentSlot slot) {
		return dropChances.getOrDefault(slot, 0.085f);
	}

	public void m_21409_(EquipmentSlot slot, float chance) {
		dropChances.put(slot, chance);
	}
}
