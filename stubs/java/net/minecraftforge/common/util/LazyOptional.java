// Stand-in for Forge's LazyOptional: a capability that may be absent.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.*;

public final class LazyOptional<T> {

	private final T value;

	private LazyOptional(T value) {
		this.value = value;
	}

	/**
	 * The value is held at once and can never be invalidated, whereas Forge's LazyOptional
	 * resolves its value lazily through a supplier and can be invalidated.
	 */
	public static <T> LazyOptional<T> ofNullable(T value) {
		return new LazyOptional<>(value);
	}

	public void ifPresent(Consumer<? super T> consumer) {
		if (value != null) {
			consumer.accept(value);
		}
	}

	public Optional<T> resolve() {
		return Optional.ofNullable(value);
	}

	public <U> LazyOptional<U> map(Function<? super T, ? extends U> mapper) {
		return new LazyOptional<>(value == null ? null : mapper.apply(value));
	}

	public T orElse(T other) {
		return value == null ? other : value;
	}
}
