// Stand-in for CustomNPCs' stock inventory tab (Factions).
package noppes.npcs.client.gui.player.tabs;

import net.minecraft.client.gui.components.events.GuiEventListener;

public class InventoryTabFactions implements GuiEventListener {
}
