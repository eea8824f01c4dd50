// Stand-in for Fallen Traits' CloneTrait: spawnClone makes a new mob of the same type at the mob's place.
package net.kayn.fallen_traits.content.traits.basic;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;

public class CloneTrait {

	public void spawnClone(Mob mob, ServerLevel level) {
		Entity clone = mob.m_6095_().m_20615_(level);
		if (clone != null) {
			clone.m_6034_(mob.m_20185_(), mob.m_20186_(), mob.m_20189_());
			level.m_7967_(clone);
		}
	}
}
