// Stand-in for Forge's NetworkEvent and its Context: who sent a message, and work run on the receiving side's main
// thread (this thread: the integrated server runs on it here).
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {

	public static class Context {

		private final ServerPlayer sender;

		public Context(ServerPlayer sender) {
			this.sender = sender;
		}

		public ServerPlayer getSender() {
			return sender;
		}

		/** Forge reports unhandled packets; nothing here does. */
		public void setPacketHandled(boolean packetHandled) {
		}

		public void enqueueWork(Runnable work) {
			work.run();
		}
	}
}
