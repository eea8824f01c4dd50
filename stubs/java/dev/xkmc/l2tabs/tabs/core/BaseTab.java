// Stand-in for L2Tabs' BaseTab: a tab on a screen; clicking it calls onTabClicked.
package dev.xkmc.l2tabs.tabs.core;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public abstract class BaseTab<T extends BaseTab<T>> implements GuiEventListener {

	public final TabToken<T> token;
	public final TabManager manager;
	public final ItemStack stack;
	public final Component title;

	public BaseTab(TabToken<T> token, TabManager manager, ItemStack stack, Component title) {
		this.token = token;
		this.manager = manager;
		this.stack = stack;
		this.title = title;
	}

	public abstract void onTabClicked();

	/**
	 * Any click anywhere runs onTabClicked here; a real tab needs the pointer over it.
	 */
	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		onTabClicked();
		return true;
	}
}
