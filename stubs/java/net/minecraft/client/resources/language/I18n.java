// Stand-in for Minecraft's I18n: whether a lang key has words.
package net.minecraft.client.resources.language;

import net.minecraft.locale.Language;

public class I18n {

	public static boolean m_118936_(String key) {
		return Language.has(key);
	}
}
