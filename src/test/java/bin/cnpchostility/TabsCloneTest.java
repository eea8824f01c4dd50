/*
 * Checks that the inventory screen shows the three L2Tabs tabs in place of CNPC's stock tabs, and
 * that each tab opens its screen. It also checks that Fallen Traits' clone of an NPC keeps the
 * NPC's saved display data, while a zombie clone stays a zombie.
 */
package bin.cnpchostility;

import static bin.cnpchostility.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import bin.cnpchostility.client.tab.CnpcFactionsTab;
import bin.cnpchostility.client.tab.CnpcInventoryTab;
import bin.cnpchostility.client.tab.CnpcQuestsTab;
import dev.xkmc.l2tabs.tabs.core.BaseTab;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Zombie;
import net.kayn.fallen_traits.content.traits.basic.CloneTrait;
import noppes.npcs.client.gui.player.GuiFaction;
import noppes.npcs.client.gui.player.GuiQuestLog;
import noppes.npcs.client.gui.player.tabs.InventoryTabFactions;
import noppes.npcs.client.gui.player.tabs.InventoryTabQuests;
import noppes.npcs.client.gui.player.tabs.InventoryTabVanilla;
import noppes.npcs.entity.EntityCustomNpc;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The L2Tabs tabs on the inventory screen, and Fallen Traits' clone of an NPC. */
class TabsCloneTest {

	@BeforeEach
	void start() {
		Game.start();
	}

	@Test
	void inventoryScreenHasTheThreeTabsInsteadOfCnpcsStockTabs() {
		Minecraft minecraft = Minecraft.m_91087_();
		minecraft.m_91152_(new InventoryScreen(player));
		List<GuiEventListener> children = minecraft.f_91080_.m_6702_();
		List<GuiEventListener> tabs = children.stream().filter(BaseTab.class::isInstance).toList();
		// Exactly these three tab classes, in this order, among the screen's children.
		assertEquals(List.of(CnpcInventoryTab.class, CnpcFactionsTab.class, CnpcQuestsTab.class), tabs.stream().map(Object::getClass).toList());
		assertTrue(children.stream().noneMatch(child -> child instanceof InventoryTabVanilla || child instanceof InventoryTabFactions || child instanceof InventoryTabQuests));
		// Four children: the three tabs plus one other, so none of CNPC's stock tabs may remain.
		assertEquals(4, children.size());

		// Clicks factions, then quests, then inventory, so each click must move away from a
		// different screen. The last click must build its InventoryScreen for Game's player, which
		// Game.start made the client player.
		tabs.get(1).m_6375_(0, 0, 0);
		assertInstanceOf(GuiFaction.class, minecraft.f_91080_);
		tabs.get(2).m_6375_(0, 0, 0);
		assertInstanceOf(GuiQuestLog.class, minecraft.f_91080_);
		tabs.get(0).m_6375_(0, 0, 0);
		assertSame(player, ((InventoryScreen) minecraft.f_91080_).player);
	}

	@Test
	void aCloneOfAnNpcCarriesItsSavedData() {
		EntityCustomNpc npc = npc();
		npc.display.name = "Bob";
		npc.display.title = "Guard";
		Zombie zombie = new Zombie(level);
		// Spawns the NPC clone first and the zombie clone second. The assertions then read them as
		// the second-to-last and last entities of the level, so a clone must be appended in call
		// order.
		new CloneTrait().spawnClone(npc, level);
		new CloneTrait().spawnClone(zombie, level);
		List<Entity> entities = level.m_8583_();
		// The cast throws if the NPC's clone is not an EntityCustomNpc.
		EntityCustomNpc clone = (EntityCustomNpc) entities.get(entities.size() - 2);
		assertNotSame(npc, clone);
		assertEquals("Bob", clone.display.name);
		assertEquals("Guard", clone.display.title);
		// A zombie's clone must be another Zombie, not the original.
		assertNotSame(zombie, assertInstanceOf(Zombie.class, entities.get(entities.size() - 1)));
	}
}
