/*
 * Remembers, per entity, a flag together with the entity's f_19797_ value at capture time, in a
 * map with weak keys so entries do not keep entities reachable.
 */
package bin.cnpchostility;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;

public final class NpcDeathContext {

    private static final Map<LivingEntity, Snapshot> SNAPSHOTS = new WeakHashMap<>();

    private NpcDeathContext() {
    }

    public static void capture(LivingEntity entity, boolean curseAtDeath) {
        SNAPSHOTS.put(entity, new Snapshot(entity.f_19797_, curseAtDeath));
    }

    public static boolean consumeCurseAtDeath(LivingEntity entity) {
        Snapshot snapshot = SNAPSHOTS.remove(entity);
        // The flag counts only while f_19797_ still equals the captured value, and the remove
        // makes each capture usable once.
        return snapshot != null && snapshot.tick() == entity.f_19797_ && snapshot.curseAtDeath();
    }

    public static void clear(LivingEntity entity) {
        SNAPSHOTS.remove(entity);
    }

    private record Snapshot(int tick, boolean curseAtDeath) {
    }
}
