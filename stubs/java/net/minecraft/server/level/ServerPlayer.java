// Stand-in for Minecraft's ServerPlayer: its permission level stands for the server's operator list.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {

	public int permissionLevel;

	public ServerPlayer(ServerLevel level) {
		super(level);
	}

	@Override
	public boolean m_20310_(int level) {
		return permissionLevel >= level;
	}
}
