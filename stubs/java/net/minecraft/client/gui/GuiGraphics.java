// Stand-in for Minecraft's GuiGraphics: keeps the text and tooltip drawn, so that what a screen shows can be read.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {

	public record Text(String text, int x, int y) {
	}

	public final List<Text> texts = new ArrayList<>();
	public final List<String> tooltip = new ArrayList<>();

	/**
	 * These four methods have empty bodies, so nothing passed to them is drawn or kept, unlike
	 * Minecraft, which draws it.
	 */
	public void m_280509_(int x1, int y1, int x2, int y2, int color) {
	}

	public void m_280588_(int x1, int y1, int x2, int y2) {
	}

	public void m_280618_() {
	}

	public void m_280480_(ItemStack stack, int x, int y) {
	}

	public void m_280653_(Font font, Component text, int centerX, int y, int color) {
		String shown = text.getString();
		texts.add(new Text(shown, centerX - font.m_92895_(shown) / 2, y));
	}

	public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
		return m_280056_(font, text.getString(), x, y, color, shadow);
	}

	public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
		texts.add(new Text(text, x, y));
		return x + font.m_92895_(text);
	}

	public void m_280666_(Font font, List<Component> lines, int x, int y) {
		lines.forEach(line -> tooltip.add(line.getString()));
	}
}
