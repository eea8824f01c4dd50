/*
 * Drives the Traits screen reached through button 2200 on CNPC's stats screen. Clicks on a row's
 * label raise, lower, remove or favourite that trait, and favourites are stored one id per line in
 * config/cnpchostility-trait-favorites.txt. The rows are read from the texts the screen draws
 * after its NPC Traits heading. A second test calls the server save for traits directly and checks
 * which saves are refused or filtered.
 */
package bin.cnpchostility;

import static bin.cnpchostility.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import bin.cnpchostility.network.CNPCNetwork;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import noppes.npcs.client.gui.mainmenu.GuiNpcStats;
import noppes.npcs.entity.EntityCustomNpc;
import noppes.npcs.shared.client.gui.components.GuiButtonNop;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The Traits screen opened from CNPC's stats screen, and the save message on the server. */
class TraitScreenTest {

	/**
	 * Key codes passed to m_7933_ while the key is held and to m_7920_ on release.
	 */
	private static final int SHIFT = 340;
	private static final int CONTROL = 341;

	@BeforeEach
	void start() {
		Game.start();
	}

	@Test
	void statsButtonOpensTheTraitScreenWhoseEditsReachTheServer() throws Exception {
		Path favorites = Minecraft.m_91087_().f_91069_.toPath().resolve("config/cnpchostility-trait-favorites.txt");
		// Deleting the file makes the test start with no favourites.
		Files.deleteIfExists(favorites);
		EntityCustomNpc npc = npc();
		cap(npc).traits.put(trait("fiery"), 1);
		GuiNpcStats stats = new GuiNpcStats(npc);
		Minecraft.m_91087_().m_91152_(stats);
		GuiButtonNop button = stats.getButton(2200);
		stats.m_6375_(button.x + 1, button.y + 1, 0);
		// Installed traits are followed by a Lv. row. At first only Fiery is installed, so only it
		// has Lv.1.
		assertEquals(List.of("Fiery", "Lv.1", "Invisible", "Master", "Poison", "Undying", "Growth", "Split"), rows(stats));

		// Poison goes up on two left clicks and down on one right click: 0, 1, 2, 1. A right click
		// takes Fiery from 1 to 0, which removes it. Split stays uninstalled. Ctrl+left marks
		// Undying as a favourite without installing it, so it moves to the top with no level row.
		// Master is installed at 1.
		click(stats, "Poison", 0);
		click(stats, "Poison", 0);
		click(stats, "Poison", 1);
		click(stats, "Fiery", 1);
		click(stats, "Split", 0);
		stats.m_7933_(CONTROL, 0, 0);
		click(stats, "Undying", 0);
		stats.m_7920_(CONTROL, 0, 0);
		click(stats, "Master", 0);
		assertEquals(List.of("Undying", "Fiery", "Invisible", "Master", "Lv.1", "Poison", "Lv.1", "Growth", "Split"), rows(stats));
		assertEquals(List.of("l2hostility:undying"), Files.readAllLines(favorites));

		// Shift+left removes Poison entirely. The capability already matches the screen before it
		// closes.
		stats.m_7933_(SHIFT, 0, 0);
		click(stats, "Poison", 0);
		stats.m_7920_(SHIFT, 0, 0);
		assertEquals(Map.of(trait("master"), 1), cap(npc).traits);

		GuiGraphics.Text master = row(stats, "Master");
		// Hovering at the point the clicks use shows the name with its level, a description, and
		// the control hint.
		GuiGraphics hover = draw(stats, master.x() - 20, master.y());
		assertEquals(List.of("Master 1", "Summons minions when hurt",
				"Left: +1, right: -1, shift+left: remove, ctrl+left: favourite"), hover.tooltip);
		click(stats, "Undying", 0);
		// The Undying added just before closing must also be in the capability after closeSubGui.
		stats.closeSubGui();
		assertEquals(Map.of(trait("master"), 1, trait("undying"), 1), cap(npc).traits);
	}

	@Test
	void serverRefusesOrFiltersSaves() {
		EntityCustomNpc npc = npc();
		cap(npc).traits.put(trait("invisible"), 1);
		npc.m_6842_(true);
		Map<ResourceLocation, Integer> saved = new LinkedHashMap<>();
		// Every requested level is 250, which exceeds any trait's range.
		for (String id : List.of("l2hostility:split", "l2hostility:growth", "l2hostility:unknown", "l2hostility:poison")) {
			saved.put(new ResourceLocation(id), 250);
		}

		// Permission 1 is refused. At permission 2 the NPC at x 65 is still refused, and the
		// capability keeps its invisible trait.
		player.permissionLevel = 1;
		CNPCNetwork.saveNpcTraits(npc.m_19879_(), saved);
		player.permissionLevel = 2;
		npc.m_6034_(65, 0, 0);
		CNPCNetwork.saveNpcTraits(npc.m_19879_(), saved);
		assertEquals(Map.of(trait("invisible"), 1), cap(npc).traits);

		// At x 63 the save goes through. Split and growth are dropped, the unknown id is dropped,
		// and poison's 250 is capped to 100. Invisible was not sent, so it is removed, and the
		// NPC's invisible state is cleared along with it.
		npc.m_6034_(63, 0, 0);
		CNPCNetwork.saveNpcTraits(npc.m_19879_(), saved);
		assertEquals(Map.of(trait("poison"), 100), cap(npc).traits);
		assertFalse(npc.m_20145_());
	}

	/**
	 * Renders the screen into a new GuiGraphics, which records the drawn texts and the tooltip for
	 * the given mouse point.
	 */
	private static GuiGraphics draw(GuiNpcStats stats, int mouseX, int mouseY) {
		GuiGraphics graphics = new GuiGraphics();
		stats.m_88315_(graphics, mouseX, mouseY, 0);
		return graphics;
	}

	/**
	 * Uses the first drawn text equal to the name and throws if the name is not drawn.
	 */
	private static GuiGraphics.Text row(GuiNpcStats stats, String name) {
		return draw(stats, 0, 0).texts.stream().filter(text -> text.text().equals(name)).findFirst().orElseThrow();
	}

	private static List<String> rows(GuiNpcStats stats) {
		List<String> texts = draw(stats, 0, 0).texts.stream().map(GuiGraphics.Text::text).toList();
		// Relies on the NPC Traits heading being drawn; without it indexOf gives -1 and every text
		// would be returned.
		return texts.subList(texts.indexOf("NPC Traits") + 1, texts.size());
	}

	private static void click(GuiNpcStats stats, String name, int button) {
		GuiGraphics.Text text = row(stats, name);
		// Clicks 20 pixels left of the label's x, the same point the hover test uses.
		stats.m_6375_(text.x() - 20, text.y(), button);
	}
}
