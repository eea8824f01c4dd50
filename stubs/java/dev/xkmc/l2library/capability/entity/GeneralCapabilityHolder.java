// Stand-in for L2Library's GeneralCapabilityHolder: as Forge attaches capabilities to a new entity, each holder gives
// its capability to the entities of its class that shouldHaveCap accepts.
package dev.xkmc.l2library.capability.entity;

import java.util.*;
import java.util.function.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "l2library")
public class GeneralCapabilityHolder<E extends ICapabilityProvider, C> {

	private static final List<GeneralCapabilityHolder<?, ?>> HOLDERS = new ArrayList<>();

	private final ResourceLocation id;
	private final Capability<C> capability;
	private final Supplier<C> factory;
	private final Class<E> entityClass;
	private final Predicate<E> predicate;

	public GeneralCapabilityHolder(ResourceLocation id, Capability<C> capability, Supplier<C> factory, Class<E> entityClass, Predicate<E> predicate) {
		this.id = id;
		this.capability = capability;
		this.factory = factory;
		this.entityClass = entityClass;
		this.predicate = predicate;
		HOLDERS.add(this);
	}

	public boolean shouldHaveCap(E entity) {
		return predicate.test(entity);
	}

	@SubscribeEvent
	public static void onAttach(AttachCapabilitiesEvent event) {
		HOLDERS.forEach(holder -> holder.attach(event));
	}

	private void attach(AttachCapabilitiesEvent event) {
		if (entityClass.isInstance(event.getObject()) && shouldHaveCap(entityClass.cast(event.getObject()))) {
			// The id is never used: this stub keys the value by its Capability, whereas Forge's
			// AttachCapabilitiesEvent takes a ResourceLocation key and a capability provider.
			event.addCapability(capability, factory.get());
		}
	}
}
