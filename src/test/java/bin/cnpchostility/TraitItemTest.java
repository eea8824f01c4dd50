/*
 * Checks the trait capability, the trait items and NPC upkeep. Right-clicking an NPC with a trait
 * item in a creative main hand adds the trait or raises its level up to its maximum, with a chat
 * line each time, and a hit with the item removes the trait. Split is refused, survival and
 * off-hand fall back to normal interaction, and ticks keep the invisible flag in line with the
 * trait.
 */
package bin.cnpchostility;

import static bin.cnpchostility.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.xkmc.l2hostility.content.capability.mob.MobTraitCap;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import noppes.npcs.entity.EntityCustomNpc;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The traits capability, installing and removing traits with trait items, NPC upkeep. */
class TraitItemTest {

	@BeforeEach
	void start() {
		Game.start();
	}

	@Test
	void hostileMobsAndNpcsGetTheTraitsCapability() {
		// MobTraitCap's holder only accepts Enemy mobs, so the NPC having the cap fits it counting
		// as an Enemy. The player must have no cap.
		assertTrue(new Zombie(level).getCapability(MobTraitCap.CAPABILITY).resolve().isPresent());
		assertTrue(npc().getCapability(MobTraitCap.CAPABILITY).resolve().isPresent());
		assertFalse(player.getCapability(MobTraitCap.CAPABILITY).resolve().isPresent());
	}

	@Test
	void rightClickInstallsThenUpgradesUntilMaxLevel() {
		EntityCustomNpc npc = npc();
		// Health is set to 5 before installing, and the install must bring it back to 20.
		npc.m_21153_(5);
		player.m_8061_(EquipmentSlot.MAINHAND, item("poison"));
		assertEquals(InteractionResult.SUCCESS, player.m_36157_(npc, InteractionHand.MAIN_HAND));
		assertEquals(1, cap(npc).traits.get(trait("poison")));
		assertEquals(20, npc.m_21223_());
		assertEquals("Added Poison to Noppes at level 1 of 3", lastMessage());
		// The second and third clicks raise poison from 1 to 2 and then from 2 to 3. A fourth
		// click must refuse at the maximum of 3 and leave the level unchanged.
		player.m_36157_(npc, InteractionHand.MAIN_HAND);
		player.m_36157_(npc, InteractionHand.MAIN_HAND);
		assertEquals("Upgraded Poison on Noppes from level 2 to 3", lastMessage());
		player.m_36157_(npc, InteractionHand.MAIN_HAND);
		assertEquals("Poison on Noppes is already at its max level 3", lastMessage());
		assertEquals(3, cap(npc).traits.get(trait("poison")));

		player.m_8061_(EquipmentSlot.MAINHAND, item("fiery"));
		player.m_36157_(npc, InteractionHand.MAIN_HAND);
		// Fiery has a maximum level of 1, and its message carries no level part.
		assertEquals("Added Fiery to Noppes", lastMessage());
	}

	@Test
	void splitIsRefusedAndSurvivalOrOffHandGetTheNormalInteraction() {
		EntityCustomNpc npc = npc();
		player.m_8061_(EquipmentSlot.MAINHAND, item("split"));
		// Split gets FAIL and an explanation, not a silent pass.
		assertEquals(InteractionResult.FAIL, player.m_36157_(npc, InteractionHand.MAIN_HAND));
		assertEquals("The split trait cannot be given to NPCs", lastMessage());

		player.m_8061_(EquipmentSlot.OFFHAND, item("poison"));
		assertEquals(InteractionResult.PASS, player.m_36157_(npc, InteractionHand.OFF_HAND));
		player.m_8061_(EquipmentSlot.MAINHAND, item("poison"));
		player.creative = false;
		// Off-hand use, and main-hand use in survival, both give PASS, add nothing and send no
		// chat line. The one message counted is the split refusal.
		assertEquals(InteractionResult.PASS, player.m_36157_(npc, InteractionHand.MAIN_HAND));
		assertTrue(cap(npc).traits.isEmpty());
		assertEquals(1, player.messages.size());
	}

	@Test
	void hittingWithTheItemRemovesTheTraitWithoutDamage() {
		EntityCustomNpc npc = npc();
		cap(npc).traits.put(trait("poison"), 2);
		player.m_8061_(EquipmentSlot.MAINHAND, item("poison"));
		// The hit removes poison at level 2 with a message naming that level. A second hit only
		// reports the absence, and health stays at 20, so neither hit did damage.
		player.m_5706_(npc);
		assertTrue(cap(npc).traits.isEmpty());
		assertEquals("Removed Poison (level 2) from Noppes", lastMessage());
		player.m_5706_(npc);
		assertEquals("Noppes does not have Poison", lastMessage());
		assertEquals(20, npc.m_21223_());
	}

	@Test
	void tickClearsAStaleInvisibleFlagAndResetDropsTheLordTag() {
		EntityCustomNpc stale = npc();
		EntityCustomNpc invisible = npc();
		cap(invisible).traits.put(trait("invisible"), 1);
		// stale is invisible with no trait behind it. After one tick it must be visible again,
		// while the NPC with the trait stays invisible.
		stale.m_6842_(true);
		level.m_8793_(() -> true);
		assertFalse(stale.m_20145_());
		assertTrue(invisible.m_20145_());

		// reset must remove the cnpchostility:lord_summoned tag.
		stale.m_20049_("cnpchostility:lord_summoned");
		stale.reset();
		assertFalse(stale.m_19880_().contains("cnpchostility:lord_summoned"));
	}
}
