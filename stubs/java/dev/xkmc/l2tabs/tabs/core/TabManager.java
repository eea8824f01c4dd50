// Stand-in for L2Tabs' TabManager: puts the registered tabs, in their order, on the inventory screen.
package dev.xkmc.l2tabs.tabs.core;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "l2tabs")
public class TabManager {

	public final Screen screen;

	public TabManager(Screen screen) {
		this.screen = screen;
	}

	@SubscribeEvent
	public static void onScreenInit(ScreenEvent.Init.Post event) {
		if (event.getScreen() instanceof InventoryScreen) {
			TabManager manager = new TabManager(event.getScreen());
			TabRegistry.getTabs().forEach(token -> event.addListener(token.create(manager)));
		}
	}
}
