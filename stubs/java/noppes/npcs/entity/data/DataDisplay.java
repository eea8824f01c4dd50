// Stand-in for CustomNPCs' display data: name, title, when the name shows (0 always, 1 never, 2 while attacking,
// not followed here) and visibility (0 visible, 1 invisible, 2 semi-transparent).
package noppes.npcs.entity.data;

import net.minecraft.world.entity.player.Player;

public class DataDisplay {

	public String name = "Noppes";
	public String title = "";
	public int showName;
	public int visible;

	public boolean showName() {
		return showName == 0;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Ignores the player; only visible == 1 hides.
	 */
	public boolean isVisibleTo(Player player) {
		return visible != 1;
	}
}
