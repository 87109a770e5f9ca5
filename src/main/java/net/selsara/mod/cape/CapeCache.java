package net.selsara.mod.cape;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Thread-safe map from player UUID to active cape id. */
public final class CapeCache {
    private static final Map<UUID, String> CAPES = new ConcurrentHashMap<>();

    /** Current active cape id for a UUID, empty if none. */
    public static Optional<String> getCapeId(UUID uuid) {
        // The map never holds null values, so empty means no cape is set.
        return Optional.ofNullable(CAPES.get(uuid));
    }

    /** Set or clear a UUID's active cape id (null clears). */
    public static void put(UUID uuid, String capeId) {
        if (capeId == null) {
            CAPES.remove(uuid);
        } else {
            CAPES.put(uuid, capeId);
        }
    }

    /** Bulk replace on full snapshot. */
    public static void replaceAll(Map<UUID, String> snapshot) {
        // Clear then refill is not atomic. Concurrent readers may briefly see a partly filled map.
        CAPES.clear();
        for (Map.Entry<UUID, String> e : snapshot.entrySet()) {
            // Skipped because ConcurrentHashMap rejects null values. A null entry means the player
            // has no cape.
            if (e.getValue() != null) {
                CAPES.put(e.getKey(), e.getValue());
            }
        }
    }

    /** Forget all. */
    public static void clear() {
        CAPES.clear();
    }

    private CapeCache() {}
}
