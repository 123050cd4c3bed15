/*
 * Tracks, per string key, a concurrent list of pairs whose first element is a millisecond
 * timestamp, and removes the pairs older than a given age from one key's list.
 */
package teldalix.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ApplogCacheTracker {

    @NotNull
    public static final ConcurrentHashMap<String, CopyOnWriteArrayList<Pair<Long, Integer>>> timestampsByKey;

    static {
        Object current = ApplogCacheTracker.timestampsByKey;
        timestampsByKey = new ConcurrentHashMap<>();
    }

    public static void pruneExpired(long maxAgeMillis, String key) {
        CopyOnWriteArrayList<Pair<Long, Integer>> list = timestampsByKey.get(key);
        // A missing or empty list is skipped; the expression yields 0 only for a non-empty list.
        if ((list != null && !list.isEmpty() ? 0 : 1) == 0) {
            // For example, a current time of 10000 and a maxAge of 3000 give a cutoff of 7000, so
            // a pair stamped 6999 is removed and one stamped 7000 is kept.
            long cutoff = System.currentTimeMillis() - maxAgeMillis;
            // Expired pairs are gathered first and then removed in one call, since a copy-on-write
            // list copies its array on every change.
            ArrayList expired = new ArrayList<>();
            Iterator<Pair<Long, Integer>> iterator = list.iterator();
            while (iterator.hasNext()) {
                Object entry = iterator.next();
                if ((((Number) ((Pair) entry).getFirst()).longValue() < cutoff ? 1 : 0) != 0) {
                    expired.add(entry);
                }
            }
            if (!expired.isEmpty()) {
                // removeAll matches by equality, so every pair equal to an expired one goes,
                // including duplicates.
                list.removeAll((Collection) CollectionsKt.toSet(expired));
                // Puts back the same list, which restores the mapping if another thread removed
                // the key in the meantime.
                timestampsByKey.put(key, list);
            }
        }
    }
}
