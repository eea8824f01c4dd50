// Stand-in for CustomNPCs' faction: hostile to players whose points (starting at the default) are below the neutral
// mark, and to NPCs of the factions it attacks.
package noppes.npcs.controllers.data;

import java.util.*;

import net.minecraft.world.entity.player.Player;
import noppes.npcs.entity.EntityNPCInterface;

public class Faction {

	public int id;
	public int defaultPoints = 1000;
	public int neutralPoints = 500;
	public final Set<Integer> attackFactions = new HashSet<>();

	public boolean isAggressiveToPlayer(Player player) {
		return defaultPoints < neutralPoints;
	}

	public boolean isAggressiveToNpc(EntityNPCInterface npc) {
		return attackFactions.contains(npc.getFaction().id);
	}
}
