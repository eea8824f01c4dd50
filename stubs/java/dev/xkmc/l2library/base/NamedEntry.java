// Stand-in for L2Library's NamedEntry: an entry named by its id in its registry.
package dev.xkmc.l2library.base;

import java.util.function.Supplier;

import net.minecraftforge.registries.IForgeRegistry;

public abstract class NamedEntry<T extends NamedEntry<T>> {

	private final Supplier<? extends IForgeRegistry<T>> registry;

	protected NamedEntry(Supplier<? extends IForgeRegistry<T>> registry) {
		this.registry = registry;
	}

	@SuppressWarnings("unchecked")
	public String getID() {
		return registry.get().getKey((T) this).toString();
	}
}
