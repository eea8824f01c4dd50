// Stand-in for Minecraft's FriendlyByteBuf: a growable byte buffer with var-ints and UTF-8 strings written as the game
// writes them, read back in order.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import net.minecraft.resources.ResourceLocation;

public class FriendlyByteBuf {

	private byte[] bytes = new byte[64];
	private int writerIndex;
	private int readerIndex;

	public FriendlyByteBuf m_130130_(int value) {
		while ((value & ~0x7F) != 0) {
			put((value & 0x7F) | 0x80);
			value >>>= 7;
		}
		put(value);
		return this;
	}

	public int m_130242_() {
		int value = 0;
		int shift = 0;
		byte next;
		do {
			next = take();
			value |= (next & 0x7F) << shift;
			shift += 7;
			if (shift > 35) {
				throw new IllegalStateException("VarInt too big");
			}
		} while ((next & 0x80) != 0);
		return value;
	}

	/**
	 * No length limit is checked here, while Minecraft's writeUtf and readUtf refuse strings
	 * longer than 32767 characters.
	 */
	public FriendlyByteBuf m_130070_(String text) {
		byte[] utf = text.getBytes(StandardCharsets.UTF_8);
		m_130130_(utf.length);
		for (byte b : utf) {
			put(b);
		}
		return this;
	}

	public String m_130277_() {
		int length = m_130242_();
		if (readerIndex + length > writerIndex) {
			throw new IndexOutOfBoundsException("string past the end of the buffer");
		}
		String text = new String(bytes, readerIndex, length, StandardCharsets.UTF_8);
		readerIndex += length;
		return text;
	}

	public FriendlyByteBuf m_130085_(ResourceLocation id) {
		return m_130070_(id.toString());
	}

	public ResourceLocation m_130281_() {
		return new ResourceLocation(m_130277_());
	}

	private void put(int value) {
		if (writerIndex == bytes.length) {
			bytes = Arrays.copyOf(bytes, bytes.length * 2);
		}
		bytes[writerIndex++] = (byte) value;
	}

	private byte take() {
		if (readerIndex >= writerIndex) {
			throw new IndexOutOfBoundsException("read past the end of the buffer");
		}
		return bytes[readerIndex++];
	}
}
