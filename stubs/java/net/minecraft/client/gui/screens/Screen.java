// Stand-in for Minecraft's Screen: init sets its size and posts Forge's ScreenEvent.Init.Post; shift and ctrl are
// read from the keys the game has sent to the screen (GLFW key codes).
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public abstract class Screen implements GuiEventListener {

	private static final Set<Integer> HELD_KEYS = new HashSet<>();

	private final List<GuiEventListener> children = new ArrayList<>();
	public Minecraft f_96541_;
	public Font f_96547_;
	public int f_96543_;
	public int f_96544_;

	public void m_6575_(Minecraft minecraft, int width, int height) {
		f_96541_ = minecraft;
		f_96547_ = minecraft.f_91062_;
		f_96543_ = width;
		f_96544_ = height;
		children.clear();
		m_7856_();
		// Only Init.Post is posted, whereas Forge's Screen also posts ScreenEvent.Init.Pre before
		// m_7856_ runs.
		MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(this, children::add));
	}

	protected void m_7856_() {
	}

	public List<GuiEventListener> m_6702_() {
		return children;
	}

	public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
	}

	/**
	 * Always false here, while Minecraft's Screen handles Escape (key 256) itself and returns
	 * true.
	 */
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		HELD_KEYS.add(key);
		return false;
	}

	public boolean m_7920_(int key, int scanCode, int modifiers) {
		HELD_KEYS.remove(key);
		return false;
	}

	public static boolean m_96638_() {
		return HELD_KEYS.contains(340) || HELD_KEYS.contains(344);
	}

	public static boolean m_96639_() {
		return HELD_KEYS.contains(341) || HELD_KEYS.contains(345);
	}
}
