/*
 * Checks three NPC effects: undying works except under L2Complements' Curse, invisibility reaches
 * potion-immune NPCs and hides them from RenderCustomNpc, and the trait line floats higher over
 * NPCs whose name or title is drawn. The name-line test reads the height from the PoseStack that
 * RenderNameTagEvent listeners translate.
 */
package bin.cnpchostility;

import static bin.cnpchostility.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import dev.xkmc.l2complements.init.registrate.LCEffects;
import java.util.List;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.common.MinecraftForge;
import noppes.npcs.client.renderer.RenderCustomNpc;
import noppes.npcs.entity.EntityCustomNpc;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Undying under Curse, invisibility on NPCs, and the trait line over NPC names. */
class EffectsTest {

	@BeforeEach
	void start() {
		Game.start();
	}

	@Test
	void undyingRevivesAnNpcUnlessItDiesCursed() {
		EntityCustomNpc revived = npc();
		EntityCustomNpc cursed = npc();
		cap(revived).traits.put(trait("undying"), 1);
		cap(cursed).traits.put(trait("undying"), 1);
		cursed.m_7292_(new MobEffectInstance(LCEffects.CURSE.get(), 100));
		// Both NPCs take 50 generic damage. Without Curse, undying must bring the NPC back to 20
		// health; with Curse active, the other must end dead.
		revived.m_6469_(new DamageSource("generic", null, null), 50);
		cursed.m_6469_(new DamageSource("generic", null, null), 50);
		assertEquals(20, revived.m_21223_());
		assertTrue(cursed.m_21224_());
	}

	@Test
	void npcsTakeInvisibilityAndInvisibleNpcsAreNotDrawn() {
		EntityCustomNpc effect = npc();
		effect.potionImmune = true;
		// potionImmune blocks f_19614_, so m_7292_ returns false. The invisibility effect f_19609_
		// must still be accepted.
		assertFalse(effect.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100)));
		assertTrue(effect.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 100)));
		EntityCustomNpc trait = npc();
		trait.potionImmune = true;
		cap(trait).traits.put(trait("invisible"), 1);
		EntityCustomNpc plain = npc();

		// Only the plain NPC may be drawn. The trait NPC has not ticked yet and carries no effect,
		// so hiding it must rest on the trait itself, not on the invisible flag.
		RenderCustomNpc renderer = new RenderCustomNpc();
		for (EntityCustomNpc npc : List.of(effect, trait, plain)) {
			renderer.m_7392_(npc, 0, 0, new PoseStack(), null, 0);
		}
		assertEquals(List.of(plain), renderer.drawn);
		// One tick later the invisible trait must also have set the entity's invisible state.
		trait.m_8119_();
		assertTrue(trait.m_20145_());
	}

	@Test
	void traitLineRisesOverNpcsWithTheirNameShown() {
		Zombie zombie = new Zombie(level);
		EntityCustomNpc named = npc();
		EntityCustomNpc titled = npc();
		EntityCustomNpc hidden = npc();
		titled.display.title = "Guard";
		hidden.display.showName = 1;
		for (LivingEntity entity : List.of(zombie, named, titled, hidden)) {
			cap(entity).traits.put(trait("fiery"), 1);
		}
		// Every entity has a trait, so each gets the base offset of 1.8 + 0.5 = 2.3. A shown name
		// adds 0.15 × 1.8 = 0.27, giving 2.57; a title adds 0.25 × 1.8 = 0.45, giving 2.75.
		// showName 1 gets no extra rise. The 1e-5 tolerance absorbs float rounding in these sums.
		float base = 1.8f + 0.5f;
		assertEquals(base, lineHeight(zombie), 1e-5);
		assertEquals(base + 0.15f * 1.8f, lineHeight(named), 1e-5);
		assertEquals(base + 0.25f * 1.8f, lineHeight(titled), 1e-5);
		assertEquals(base, lineHeight(hidden), 1e-5);
	}

	/**
	 * Posts the event with a new PoseStack and returns the y translation that the listeners summed
	 * into it.
	 */
	private static float lineHeight(Entity entity) {
		PoseStack pose = new PoseStack();
		MinecraftForge.EVENT_BUS.post(new RenderNameTagEvent(entity, pose));
		return pose.y;
	}
}
