// Stand-in for L2Tabs' TabRegistry: the registered tabs, in their order once the index is refreshed.
package dev.xkmc.l2tabs.tabs.core;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;

public class TabRegistry {

	private static final List<TabToken<?>> TABS = new ArrayList<>();

	public static <T extends BaseTab<T>> TabToken<T> registerTab(int order, TabToken.TabFactory<T> factory, Supplier<Item> item, Component title) {
		TabToken<T> token = new TabToken<>(order, factory, item, title);
		TABS.add(token);
		return token;
	}

	public static void refreshIndex() {
		TABS.sort(Comparator.comparingInt(token -> token.order));
	}

	public static List<TabToken<?>> getTabs() {
		return List.copyOf(TABS);
	}
}
