// Stand-in for CustomNPCs' editor screen base: an NPC, buttons that go to buttonEvent, and a sub-GUI that takes the
// drawing, clicks and wheel while it is open; closing the sub-GUI saves it.
package noppes.npcs.client.gui.util;

import java.util.*;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import noppes.npcs.entity.EntityNPCInterface;
import noppes.npcs.shared.client.gui.components.GuiButtonNop;

public class GuiNPCInterface extends Screen {

	public EntityNPCInterface npc;
	public int guiLeft;
	public int guiTop;
	public int imageWidth = 200;
	public int imageHeight = 222;
	public boolean drawDefaultBackground = true;
	private final List<GuiButtonNop> buttons = new ArrayList<>();
	private GuiNPCInterface subgui;

	public GuiNPCInterface(EntityNPCInterface npc) {
		this.npc = npc;
	}

	@Override
	protected void m_7856_() {
		guiLeft = (f_96543_ - imageWidth) / 2;
		guiTop = (f_96544_ - imageHeight) / 2;
		buttons.clear();
	}

	public void addButton(GuiButtonNop button) {
		buttons.add(button);
	}

	public GuiButtonNop getButton(int id) {
		return buttons.stream().filter(button -> button.id == id).findFirst().orElse(null);
	}

	public void buttonEvent(GuiButtonNop button) {
	}

	public void setSubGui(GuiNPCInterface gui) {
		subgui = gui;
		gui.m_6575_(f_96541_, f_96543_, f_96544_);
	}

	public GuiNPCInterface getSubGui() {
		return subgui;
	}

	public void closeSubGui() {
		subgui.save();
		subgui = null;
	}

	public void save() {
	}

	/**
	 * This stub draws only centred button labels and the sub-GUI, and never reads
	 * drawDefaultBackground, while Screen's own render draws each added widget.
	 */
	@Override
	public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		for (GuiButtonNop button : buttons) {
			graphics.m_280653_(f_96547_, Component.m_237115_(button.label), button.x + button.width / 2, button.y + 6, 0xFFFFFF);
		}
		if (subgui != null) {
			subgui.m_88315_(graphics, mouseX, mouseY, partialTick);
		}
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		if (subgui != null) {
			return subgui.m_6375_(mouseX, mouseY, button);
		}
		for (GuiButtonNop candidate : buttons) {
			if (mouseX >= candidate.x && mouseX < candidate.x + candidate.width && mouseY >= candidate.y && mouseY < candidate.y + candidate.height) {
				buttonEvent(candidate);
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean m_6050_(double mouseX, double mouseY, double delta) {
		return subgui != null && subgui.m_6050_(mouseX, mouseY, delta);
	}
}
