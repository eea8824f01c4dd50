/*
 * Registers three player tabs with the L2Tabs registry and keeps the returned tokens in public
 * static fields for other code to use; register may be called repeatedly, because a non-null
 * INVENTORY token makes it return early.
 */
package bin.cnpchostility.client.tab;

import dev.xkmc.l2tabs.tabs.core.TabRegistry;
import dev.xkmc.l2tabs.tabs.core.TabToken;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

/**
 * L2Tabs tab registrations for CNPC: Custom NPCs.
 * Registers the Inventory, Factions and Quests tabs once; later calls do nothing.
 */
public final class CnpcPlayerTabs {

	public static TabToken<CnpcInventoryTab> INVENTORY;

	public static TabToken<CnpcFactionsTab> FACTIONS;

	public static TabToken<CnpcQuestsTab> QUESTS;

	private CnpcPlayerTabs() {
	}

	public static void register() {
		// Only INVENTORY is checked because all three fields are assigned together in a single
		// pass.
		if (INVENTORY != null) {
			return;
		}
		INVENTORY = TabRegistry.registerTab(
				5100,
				CnpcInventoryTab::new,
				() -> Blocks.f_50091_.m_5456_(),
				Component.m_237115_("inventory.inventory"));
		FACTIONS = TabRegistry.registerTab(
				5101,
				CnpcFactionsTab::new,
				() -> Items.f_42727_,
				Component.m_237115_("faction.factions"));
		QUESTS = TabRegistry.registerTab(
				5102,
				CnpcQuestsTab::new,
				() -> Items.f_42517_,
				Component.m_237115_("quest.quest_log"));
		// Runs once, after all three tabs have been registered.
		TabRegistry.refreshIndex();
	}
}
