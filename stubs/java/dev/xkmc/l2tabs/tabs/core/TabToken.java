// Stand-in for L2Tabs' TabToken: a registered tab, which makes its tab for a screen.
package dev.xkmc.l2tabs.tabs.core;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.*;

public class TabToken<T extends BaseTab<T>> {

	public final int order;
	public final Component title;
	private final TabFactory<T> factory;
	private final Supplier<Item> item;

	TabToken(int order, TabFactory<T> factory, Supplier<Item> item, Component title) {
		this.order = order;
		this.factory = factory;
		this.item = item;
		this.title = title;
	}

	public T create(TabManager manager) {
		return factory.create(this, manager, new ItemStack(item.get()), title);
	}

	public interface TabFactory<T extends BaseTab<T>> {
		T create(TabToken<T> token, TabManager manager, ItemStack stack, Component title);
	}
}
