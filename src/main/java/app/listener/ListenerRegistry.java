/*
 * Keeps a small per-key list of listener codes. add skips empty keys or values, creates a list for
 * a new key, caps each list at 16 entries and ignores a code already present. Entries compare by
 * code alone, so adding code 5 twice under key "a" keeps one entry, and a seventeenth distinct
 * code for a key is dropped.
 */
package app.listener;

import android.text.TextUtils;

import androidx.collection.SimpleArrayMap;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    /**
     * Starts with room for 4 keys and grows as keys are added; each value list is copy-on-write,
     * so it can be iterated while entries are added.
     */
    public static volatile SimpleArrayMap<String, List<ListenerEntry>> listeners =
            new SimpleArrayMap<String, List<ListenerEntry>>(4);

    public static void add(int code, String key, String value) {
        // The value is only checked for being non-empty; it is not stored.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            List<ListenerEntry> entries = ListenerRegistry.listeners.get(key);
            if (entries == null) {
                entries = new CopyOnWriteArrayList<>();
                ListenerRegistry.listeners.put(key, entries);
            }

            // Once a key holds 16 entries, further codes are silently dropped.
            if (entries.size() < 16) {
                ListenerEntry entry = new ListenerEntry(code);
                if (!entries.contains(entry)) {
                    entries.add(entry);
                }
            }
        }
    }

    /**
     * Wraps a listener code; equals and hashCode both use only the code, so lists and hashed
     * collections treat entries with the same code as duplicates.
     */
    public static final class ListenerEntry {
        public final int code;
        public ListenerEntry(int code) {
            this.code = code;
        }

        @Override
        public final boolean equals(Object another) {
            boolean result = true;
            if (this == another) {
                return result;
            }

            if (another != null && ListenerEntry.class == another.getClass()) {
                if (this.code != ListenerEntry.class.cast(another).code) {
                    result = false;
                }

                return result;
            }

            return false;
        }

        @Override
        public final int hashCode() {
            return this.code;
        }
    }
}
