/*
 * Checks how L2Hostility traits act on Custom NPCs: a fiery NPC sets fire in both directions and
 * ignores fire damage, a master NPC summons its minions only once, and L2Hostility's own trait
 * rules see NPCs as NPCs rather than as plain hostile mobs. Each test starts from the new level
 * and player that Game.start builds. Traits go straight into the capability map, with no items or
 * screens involved.
 */
package bin.cnpchostility;

import static bin.cnpchostility.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.xkmc.l2hostility.init.data.LHConfig;
import java.util.List;
import java.util.Map;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import noppes.npcs.entity.EntityCustomNpc;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Fiery and master NPCs, and L2Hostility's own trait code on NPCs. */
class CombatTest {

	/**
	 * Rebuilds the level and player before each test, so entities spawned in one test are absent
	 * from the next test's level.
	 */
	@BeforeEach
	void start() {
		Game.start();
	}

	@Test
	void fieryNpcBurnsWhatItHitsAndItsAttackersAndIgnoresFire() {
		EntityCustomNpc npc = npc();
		cap(npc).traits.put(trait("fiery"), 1);
		Zombie zombie = new Zombie(level);
		// The NPC's hit must leave the zombie's m_20094_ at 100. That counter is zeroed before the
		// reverse hit, so the next check can only pass if hitting the fiery NPC burns its attacker
		// too.
		npc.m_7327_(zombie);
		assertEquals(100, zombie.m_20094_());
		zombie.m_7311_(0);
		zombie.m_7327_(npc);
		assertEquals(100, zombie.m_20094_());

		npc.m_7311_(60);
		// On fire with 60, the NPC must refuse on_fire damage, so m_6469_ returns false. Its
		// health of 17 means the fire cost nothing beyond the zombie's earlier hit, and its fire
		// must be gone.
		assertFalse(npc.m_6469_(new DamageSource("on_fire", null, null), 1));
		assertEquals(17, npc.m_21223_());
		assertEquals(0, npc.m_20094_());
	}

	@Test
	void masterNpcSummonsFiveArmedMinionsOnceThatSpareIt() {
		EntityCustomNpc npc = npc();
		// Gives the minions' spread a known centre of x 10, z 10.
		npc.m_6034_(10, 0, 10);
		cap(npc).traits.put(trait("master"), 1);
		Zombie attacker = new Zombie(level);
		// Two hits, yet exactly five zombies must exist afterwards, so the summon happens once
		// rather than once per hit. The filter keeps only Zombies, which leaves the NPC and the
		// player out; the attacker itself was never added to the level.
		attacker.m_7327_(npc);
		attacker.m_7327_(npc);
		List<Zombie> minions = level.m_8583_().stream().filter(Zombie.class::isInstance).map(Zombie.class::cast).toList();
		assertEquals(5, minions.size());
		for (Zombie minion : minions) {
			// Each minion must lie within 3 blocks of the NPC on x and on z. Height is not
			// checked.
			assertTrue(Math.abs(minion.m_20185_() - 10) <= 3 && Math.abs(minion.m_20189_() - 10) <= 3);
			for (EquipmentSlot slot : List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.MAINHAND)) {
				assertFalse(minion.m_6844_(slot).m_41619_());
			}
			// m_21519_ must be 0 for every slot, including OFFHAND, which the armed-slot list
			// above leaves out.
			for (EquipmentSlot slot : EquipmentSlot.values()) {
				assertEquals(0, minion.m_21519_(slot));
			}
			// Every minion must target the zombie that struck the NPC, not the NPC.
			assertSame(attacker, minion.m_5448_());
		}
		// A minion's hit on its master must fail. The NPC stays at 14, the value left by the two
		// zombie hits.
		assertFalse(minions.get(0).m_7327_(npc));
		assertEquals(14, npc.m_21223_());
	}

	@Test
	void l2HostilityTraitCodeTreatsNpcsAsNpcs() {
		EntityCustomNpc npc = npc();
		Zombie zombie = new Zombie(level);
		level.m_7967_(zombie);
		// MasterTrait.allow needs an Enemy, so a true result here means the NPC counts as an Enemy
		// to L2Hostility, while the player does not.
		assertTrue(trait("master").allow(npc, 0, 0));
		assertFalse(trait("master").allow(player, 0, 0));

		// LHConfig.COMMON is static, so the ban is lifted right after the tick; otherwise it would
		// still apply to the poison hits later in this test.
		LHConfig.COMMON.bannedTraits.set(List.of("l2hostility:poison"));
		cap(npc).traits.put(trait("poison"), 1);
		cap(zombie).traits.put(trait("fiery"), 1);
		level.m_8793_(() -> true);
		LHConfig.COMMON.bannedTraits.set(List.of());
		// After one tick the zombie has lost fiery, because the cap's first tick clears a new
		// mob's traits. The NPC keeps even its banned poison, so NPC upkeep is expected to skip
		// both the clearing and the ban filter.
		assertEquals(Map.of(trait("poison"), 1), cap(npc).traits);
		assertTrue(cap(zombie).traits.isEmpty());

		Zombie fiery = new Zombie(level);
		cap(fiery).traits.put(trait("fiery"), 1);
		fiery.m_7327_(npc);
		// A fiery zombie must set the player alight but leave the NPC unburnt.
		assertEquals(0, npc.m_20094_());
		fiery.m_7327_(player);
		assertEquals(100, player.m_20094_());

		// The second NPC is put in faction 7 so that the first NPC's faction can be made hostile
		// to it below.
		EntityCustomNpc other = npc();
		other.getFaction().id = 7;
		npc.m_7327_(player);
		npc.m_7327_(other);
		// While the poison NPC's faction is not hostile, neither target may get f_19614_ from its
		// hits.
		assertFalse(player.m_21023_(MobEffects.f_19614_) || other.m_21023_(MobEffects.f_19614_));
		// A defaultPoints of 0 and attacking faction 7 make both targets count as hostile, and
		// only then does the same pair of hits apply f_19614_ to each.
		npc.getFaction().defaultPoints = 0;
		npc.getFaction().attackFactions.add(7);
		npc.m_7327_(player);
		npc.m_7327_(other);
		assertTrue(player.m_21023_(MobEffects.f_19614_) && other.m_21023_(MobEffects.f_19614_));
	}
}
