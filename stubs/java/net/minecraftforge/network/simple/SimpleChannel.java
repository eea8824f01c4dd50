// Stand-in for Forge's SimpleChannel: a message sent to the server is encoded into a FriendlyByteBuf with its index,
// decoded again, and handed to its consumer with the client's player as the sender on the integrated server.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.*;

public class SimpleChannel {

	private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
	}

	private final Map<Class<?>, Message<?>> byType = new HashMap<>();
	private final Map<Integer, Message<?>> byIndex = new HashMap<>();

	/**
	 * The direction argument is ignored in this stub, while Forge uses it to limit which side may
	 * receive the message.
	 */
	public <M> MessageBuilder<M> messageBuilder(Class<M> type, int index, NetworkDirection direction) {
		return new MessageBuilder<>(this, type, index);
	}

	public Set<Class<?>> getMessageTypes() {
		return byType.keySet();
	}

	@SuppressWarnings("unchecked")
	public <M> void sendToServer(M message) {
		Message<M> sent = (Message<M>) byType.get(message.getClass());
		if (sent == null) {
			throw new IllegalArgumentException("unregistered message " + message.getClass());
		}
		FriendlyByteBuf buffer = new FriendlyByteBuf();
		buffer.m_130130_(sent.index());
		sent.encoder().accept(message, buffer);

		Message<Object> received = (Message<Object>) byIndex.get(buffer.m_130242_());
		Object decoded = received.decoder().apply(buffer);
		NetworkEvent.Context context = new NetworkEvent.Context(Minecraft.m_91087_().f_91074_);
		received.consumer().accept(decoded, () -> context);
	}

	public static class MessageBuilder<M> {

		private final SimpleChannel channel;
		private final Class<M> type;
		private final int index;
		private BiConsumer<M, FriendlyByteBuf> encoder;
		private Function<FriendlyByteBuf, M> decoder;
		private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

		MessageBuilder(SimpleChannel channel, Class<M> type, int index) {
			this.channel = channel;
			this.type = type;
			this.index = index;
		}

		public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
			this.encoder = encoder;
			return this;
		}

		public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
			this.decoder = decoder;
			return this;
		}

		/** The consumer runs on the receiving side's main thread. */
		public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
			this.consumer = (message, context) -> context.get().enqueueWork(() -> handler.accept(message, context));
			return this;
		}

		public void add() {
			Message<M> message = new Message<>(index, encoder, decoder, consumer);
			channel.byType.put(type, message);
			channel.byIndex.put(index, message);
		}
	}
}
