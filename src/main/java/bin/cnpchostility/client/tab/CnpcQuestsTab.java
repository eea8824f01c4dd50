package bin.cnpchostility.client.tab;

import dev.xkmc.l2tabs.tabs.core.BaseTab;
import dev.xkmc.l2tabs.tabs.core.TabManager;
import dev.xkmc.l2tabs.tabs.core.TabToken;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import noppes.npcs.client.gui.player.GuiQuestLog;

/**
 * L2Tabs tab for CNPC: Custom NPCs.
 * Opens CNPC's quest log, as CNPC's stock quests tab does.
 */
public class CnpcQuestsTab extends BaseTab<CnpcQuestsTab> {

	public CnpcQuestsTab(TabToken<CnpcQuestsTab> token, TabManager manager, ItemStack stack, Component title) {
		super(token, manager, stack, title);
	}

	@Override
	public void onTabClicked() {
		Minecraft minecraft = Minecraft.m_91087_();
		minecraft.m_91152_(new GuiQuestLog());
	}
}
