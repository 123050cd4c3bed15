/*
 * Flushes one counter group, chosen by its index into ApiStatistics.settingsList, and hands the
 * counts to reportCounts. When the group is marked immediate and a store exists, counts come from
 * store entries whose keys start with the group's joined key plus "##". Those counts are reported
 * with the prefix removed, and the entries are then deleted. Otherwise the in-memory counters for
 * the index are read and zeroed atomically, then reported, and counters left at zero are dropped.
 */
package cache.flush;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import api.KeyValueStore;

public final class CounterFlushTask implements Runnable {

  public final int index;

  public CounterFlushTask(int i) {
    index = i;
  }

  @Override
  public final void run() {
    int index = this.index;
    // settingsList.get(index) runs first on both paths, so index must be valid there; only
    // statisticsList is read leniently, through getOrNull.
    boolean enabled = ApiStatistics.settingsList.get(index).immediate;
    KeyValueStore store = ApiStatistics.repo;
    if (enabled && store != null) {
      String key = ApiStatistics.joinKey(ApiStatistics.settingsList.get(index).type, index);
      Map all = store.getAll();

      if (all != null) {
        LinkedHashMap map = new LinkedHashMap<>();

        // Collect the stored entries that belong to this counter group.
        for (Map.Entry entry : (Set<Map.Entry>) all.entrySet()) {
          // The separator must follow the joined key directly: for joined key K, a stored key
          // K##login is kept and reported as login.
          if (StringsKt.startsWith((String) entry.getKey(), key + "##", false)) {
            map.put(entry.getKey(), entry.getValue());
          }
        }

        // This is a live view of map's keys, used after reporting to delete exactly the entries
        // that were reported.
        Set keys = map.keySet();
        int capacity = MapsKt.mapCapacity(map.size());
        Map counts = new LinkedHashMap<>(capacity);

        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
          String entryKey = (String) entry.getKey();
          counts.put(StringsKt.removePrefix(entryKey, key + "##"), entry.getValue());
        }

        ApiStatistics.reportCounts(ApiStatistics.settingsList.get(index).type, counts);

        // Deletion runs only after reportCounts returns, so if reporting throws, the stored
        // entries remain for the next flush.
        for (String storedKey : (Set<String>) keys) {
          ApiStatistics.repo.remove(storedKey);
        }
      }
    } else {
      ConcurrentHashMap counters = (ConcurrentHashMap) CollectionsKt.getOrNull(ApiStatistics.statisticsList, index);
      if (counters != null) {
        int capacity = MapsKt.mapCapacity(counters.size());
        Map counts = new LinkedHashMap<>(capacity);

        for (Map.Entry entry : (Set<Map.Entry>) counters.entrySet()) {
          counts.put(
              entry.getKey(),
              ((AtomicLong) entry.getValue()).getAndSet(0L));
        }

        ApiStatistics.reportCounts(ApiStatistics.settingsList.get(index).type, counts);
        // Emptied counters are removed only after the counts were handed to reportCounts.
        counters.values().removeIf(v -> ((AtomicLong) v).get() == 0L);
      }
    }
  }
}
