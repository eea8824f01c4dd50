// Stand-in for L2Hostility's MobTrait: a trait with a max level and its texts; the hooks below do nothing unless a
// trait overrides them.
package dev.xkmc.l2hostility.content.traits.base;

import java.util.List;

import dev.xkmc.l2damagetracker.contents.attack.AttackCache;
import dev.xkmc.l2hostility.init.data.LHConfig;
import dev.xkmc.l2hostility.init.registrate.LHTraits;
import dev.xkmc.l2library.base.NamedEntry;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class MobTrait extends NamedEntry<MobTrait> {

	private final int maxLevel;

	public MobTrait(int maxLevel) {
		super(LHTraits.TRAITS);
		this.maxLevel = maxLevel;
	}

	public int getMaxLevel() {
		return maxLevel;
	}

	public boolean isBanned() {
		return LHConfig.COMMON.bannedTraits.get().contains(getID());
	}

	/**
	 * Here only the banned list decides and difficulty and maxModLv are ignored, whereas in
	 * L2Hostility a trait's configured level and cost limits also count.
	 */
	public boolean allow(LivingEntity le, int difficulty, int maxModLv) {
		return !isBanned();
	}

	public String getDescriptionId() {
		ResourceLocation id = new ResourceLocation(getID());
		return "trait." + id.m_135827_() + "." + id.m_135815_();
	}

	public Component getDesc() {
		return Component.m_237115_(getDescriptionId());
	}

	public Component getFullDesc(Integer level) {
		return level == null ? getDesc() : Component.m_237113_(getDesc().getString() + " " + level);
	}

	public void addDetail(List<Component> list) {
		list.add(Component.m_237115_(getDescriptionId() + ".desc"));
	}

	public void initialize(LivingEntity mob, int level) {
	}

	public void postInit(LivingEntity mob, int level) {
	}

	public void tick(LivingEntity mob, int level) {
	}

	public void onHurtTarget(int level, LivingEntity attacker, AttackCache cache) {
	}

	public void onDeath(int level, LivingEntity entity, LivingDeathEvent event) {
	}
}
