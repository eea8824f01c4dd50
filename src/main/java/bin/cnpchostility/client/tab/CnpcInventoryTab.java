package bin.cnpchostility.client.tab;

import dev.xkmc.l2tabs.tabs.core.BaseTab;
import dev.xkmc.l2tabs.tabs.core.TabManager;
import dev.xkmc.l2tabs.tabs.core.TabToken;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * L2Tabs tab for CNPC: Custom NPCs.
 * Opens the vanilla inventory, as CNPC's stock vanilla tab does.
 */
public class CnpcInventoryTab extends BaseTab<CnpcInventoryTab> {

	public CnpcInventoryTab(TabToken<CnpcInventoryTab> token, TabManager manager, ItemStack stack, Component title) {
		super(token, manager, stack, title);
	}

	@Override
	public void onTabClicked() {
		Minecraft minecraft = Minecraft.m_91087_();
		minecraft.m_91152_(new InventoryScreen(minecraft.f_91074_));
	}
}
