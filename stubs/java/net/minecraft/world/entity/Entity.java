// Stand-in for Minecraft's Entity (run-time names): id, type, level, position, tags, invisibility, fire, saved data,
// and Forge's capabilities, attached through AttachCapabilitiesEvent as the entity is made.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity implements ICapabilityProvider {

	private static int nextId;

	public int f_19797_;
	private final int id = ++nextId;
	private final EntityType<?> type;
	private final Level level;
	private final Set<String> tags = new HashSet<>();
	private final Map<Capability<?>, Object> capabilities = new HashMap<>();
	private double x;
	private double y;
	private double z;
	private boolean invisible;
	private int remainingFireTicks;

	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		MinecraftForge.EVENT_BUS.post(new AttachCapabilitiesEvent(this, capabilities));
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> LazyOptional<T> getCapability(Capability<T> capability) {
		return LazyOptional.ofNullable((T) capabilities.get(capability));
	}

	public EntityType<?> m_6095_() {
		return type;
	}

	public Level m_9236_() {
		return level;
	}

	public int m_19879_() {
		return id;
	}

	public Set<String> m_19880_() {
		return tags;
	}

	public boolean m_20049_(String tag) {
		return tags.add(tag);
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public void m_6034_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double m_20280_(Entity other) {
		double dx = x - other.x;
		double dy = y - other.y;
		double dz = z - other.z;
		return dx * dx + dy * dy + dz * dz;
	}

	/**
	 * Fixed at 1.8 for every entity here, unlike Minecraft, where the height follows the entity's
	 * dimensions.
	 */
	public float m_20206_() {
		return 1.8f;
	}

	public boolean m_20145_() {
		return invisible;
	}

	public void m_6842_(boolean invisible) {
		this.invisible = invisible;
	}

	/**
	 * Fire Protection does not shorten the time here, as it does for living entities in Minecraft.
	 */
	public void m_20254_(int seconds) {
		if (remainingFireTicks < seconds * 20) {
			m_7311_(seconds * 20);
		}
	}

	public void m_7311_(int ticks) {
		remainingFireTicks = ticks;
	}

	public int m_20094_() {
		return remainingFireTicks;
	}

	public Component m_5446_() {
		return Component.m_237113_(getClass().getSimpleName());
	}

	public boolean m_20310_(int permissionLevel) {
		return false;
	}

	public InteractionResult m_6096_(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	public boolean m_6469_(DamageSource source, float amount) {
		return false;
	}

	public void m_8119_() {
		f_19797_++;
		if (remainingFireTicks > 0) {
			remainingFireTicks--;
		}
	}

	/**
	 * Only the subclass's m_7380_ data is written, whereas Minecraft also saves position, motion,
	 * UUID and the other common entity fields.
	 */
	public CompoundTag m_20240_(CompoundTag tag) {
		m_7380_(tag);
		return tag;
	}

	protected void m_7380_(CompoundTag tag) {
	}

	protected void m_7378_(CompoundTag tag) {
	}
}
