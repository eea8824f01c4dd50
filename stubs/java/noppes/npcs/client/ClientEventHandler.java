// Stand-in for CustomNPCs' client event handler: on the inventory screen it adds CNPC's three stock tabs and its
// other widgets.
package noppes.npcs.client;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import noppes.npcs.client.gui.player.tabs.*;

public class ClientEventHandler {

	@SubscribeEvent
	public void guiPostInit(ScreenEvent.Init.Post event) {
		if (event.getScreen() instanceof InventoryScreen) {
			event.addListener(new InventoryTabVanilla());
			event.addListener(new InventoryTabFactions());
			event.addListener(new InventoryTabQuests());
			event.addListener(new GuiEventListener() {
				// stands for the other widgets CNPC puts on the inventory screen
			});
		}
	}
}
