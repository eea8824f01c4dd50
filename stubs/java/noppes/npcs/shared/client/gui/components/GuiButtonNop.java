// Stand-in for CustomNPCs' button: an id, a place on its screen and a label.
package noppes.npcs.shared.client.gui.components;

import noppes.npcs.client.gui.util.GuiNPCInterface;

public class GuiButtonNop {

	public final int id;
	public final int x;
	public final int y;
	public final int width;
	public final int height;
	public final String label;

	public GuiButtonNop(GuiNPCInterface screen, int id, int x, int y, int width, int height, String label) {
		this.id = id;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.label = label;
	}
}
