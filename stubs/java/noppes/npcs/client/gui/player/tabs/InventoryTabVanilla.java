// Stand-in for CustomNPCs' stock inventory tab (Vanilla).
package noppes.npcs.client.gui.player.tabs;

import net.minecraft.client.gui.components.events.GuiEventListener;

public class InventoryTabVanilla implements GuiEventListener {
}
