// Stand-in for CustomNPCs' NPC stats screen: its own buttons (the stat editors they open are not part of it).
package noppes.npcs.client.gui.mainmenu;

import noppes.npcs.client.gui.util.GuiNPCInterface;
import noppes.npcs.entity.EntityNPCInterface;
import noppes.npcs.shared.client.gui.components.GuiButtonNop;

public class GuiNpcStats extends GuiNPCInterface {

	public GuiNpcStats(EntityNPCInterface npc) {
		super(npc);
		imageWidth = 420;
		imageHeight = 200;
	}

	@Override
	protected void m_7856_() {
		super.m_7856_();
		addButton(new GuiButtonNop(this, 0, guiLeft + 82, guiTop + 5, 56, 20, "stats.respawn"));
	}

	@Override
	public void buttonEvent(GuiButtonNop button) {
	}
}
