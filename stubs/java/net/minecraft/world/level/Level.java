// Stand-in for Minecraft's Level: holds its entities and finds them by id.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.world.entity.Entity;

public abstract class Level {

	protected final Map<Integer, Entity> entities = new LinkedHashMap<>();

	/** The only level here is the integrated server's, so this is never a client level. */
	public boolean m_5776_() {
		return false;
	}

	public Entity m_6815_(int id) {
		return entities.get(id);
	}

	public boolean m_7967_(Entity entity) {
		entities.put(entity.m_19879_(), entity);
		return true;
	}
}
