// Stand-in for Minecraft's ServerLevel: a server tick ticks every entity in it.
package net.minecraft.server.level;

import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {

	public List<Entity> m_8583_() {
		return List.copyOf(entities.values());
	}

	public void m_8793_(BooleanSupplier hasTimeLeft) {
		m_8583_().forEach(Entity::m_8119_);
	}
}
