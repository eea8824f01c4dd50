// Stand-in for CustomNPCs' player factions screen.
package noppes.npcs.client.gui.player;

import net.minecraft.client.gui.screens.Screen;

public class GuiFaction extends Screen {
}
