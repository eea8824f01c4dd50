// Stand-in for Minecraft's Component: literal or translatable text; getString fills in the loaded lang files' words.
package net.minecraft.network.chat;

import java.util.*;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class Component {

	private final String text;
	private final boolean translatable;
	private final Object[] args;

	private Component(String text, boolean translatable, Object[] args) {
		this.text = text;
		this.translatable = translatable;
		this.args = args;
	}

	public static Component m_237113_(String text) {
		return new Component(text, false, new Object[0]);
	}

	public static Component m_237115_(String key) {
		return new Component(key, true, new Object[0]);
	}

	public static Component m_237110_(String key, Object... args) {
		return new Component(key, true, args);
	}

	/** Colours are not kept: nothing here shows them. */
	public Component m_130940_(ChatFormatting style) {
		return this;
	}

	public String getString() {
		if (!translatable) {
			return text;
		}
		Object[] shown = Arrays.stream(args).map(arg -> arg instanceof Component component ? component.getString() : arg).toArray();
		try {
			// Java formatting accepts specifiers such as %d; Minecraft's translation takes only %s
			// and %%.
			return String.format(Locale.ROOT, Language.get(text), shown);
		} catch (IllegalFormatException e) {
			return text;
		}
	}

	@Override
	public String toString() {
		return getString();
	}
}
