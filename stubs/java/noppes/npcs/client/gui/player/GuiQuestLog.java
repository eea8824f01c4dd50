// Stand-in for CustomNPCs' player quest log screen.
package noppes.npcs.client.gui.player;

import net.minecraft.client.gui.screens.Screen;

public class GuiQuestLog extends Screen {
}
