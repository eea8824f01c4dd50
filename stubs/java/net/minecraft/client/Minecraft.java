// Stand-in for the game client: its game directory (the minecraft.gameDir property), font, the open screen, and the
// player, who in this one JVM is also the integrated server's player.
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {

	private static final Minecraft INSTANCE = new Minecraft();

	public final File f_91069_ = new File(System.getProperty("minecraft.gameDir", "."));
	public final Font f_91062_ = new Font();
	public ServerPlayer f_91074_;
	public Screen f_91080_;

	public static Minecraft m_91087_() {
		return INSTANCE;
	}

	/** Opens a screen at the stand-in window's scaled size. */
	public void m_91152_(Screen screen) {
		f_91080_ = screen;
		if (screen != null) {
			screen.m_6575_(this, 427, 240);
		}
	}
}
