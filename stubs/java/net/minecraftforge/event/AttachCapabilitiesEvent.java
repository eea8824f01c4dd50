// Stand-in for Forge's AttachCapabilitiesEvent: posted as an entity is made, so that mods give it capabilities.
package net.minecraftforge.event;

import java.util.Map;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.eventbus.api.Event;

public class AttachCapabilitiesEvent extends Event {

	private final Object object;
	private final Map<Capability<?>, Object> capabilities;

	public AttachCapabilitiesEvent(Object object, Map<Capability<?>, Object> capabilities) {
		this.object = object;
		this.capabilities = capabilities;
	}

	public Object getObject() {
		return object;
	}

	public <T> void addCapability(Capability<T> capability, T instance) {
		capabilities.put(capability, instance);
	}
}
