// Stand-in for Minecraft's Language: the en_us lang files of the loaded mods, read from the classpath.
package net.minecraft.locale;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import com.google.gson.Gson;

import net.minecraftforge.fml.ModList;

public final class Language {

	private static Map<String, String> table;

	private Language() {
	}

	/**
	 * Lookups are static and read one table built on first use, whereas Minecraft's Language is
	 * reached through getInstance and is replaced when resources reload.
	 */
	public static String get(String key) {
		return table().getOrDefault(key, key);
	}

	public static boolean has(String key) {
		return table().containsKey(key);
	}

	@SuppressWarnings("unchecked")
	private static synchronized Map<String, String> table() {
		if (table == null) {
			table = new HashMap<>();
			for (String namespace : ModList.get().getMods()) {
				try (InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
					if (in != null) {
						try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
							table.putAll(new Gson().fromJson(reader, Map.class));
						}
					}
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
			}
		}
		return table;
	}
}
