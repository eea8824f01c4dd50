// Stand-in for CustomNPCs' stock inventory tab (Quests).
package noppes.npcs.client.gui.player.tabs;

import net.minecraft.client.gui.components.events.GuiEventListener;

public class InventoryTabQuests implements GuiEventListener {
}
