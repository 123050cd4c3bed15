package api;

import java.util.Map;

/** A named key-value repository of the host's store, as the privacy monitor keeps its counters in it. */
public interface KeyValueStore {
    void clear();

    Map<String, ?> getAll();

    long getLong(String key);

    String getString(String key, String defaultValue);

    void putLong(String key, long value);

    void putString(String key, String value);

    void remove(String key);
}
