/*
 * Process-wide map from long keys to any object, shared across threads through a
 * ConcurrentHashMap, with typed and untyped lookups.
 */
package json;

import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class LongKeyCache {
    @NotNull
    public static final ConcurrentHashMap<Long, Object> cache = new ConcurrentHashMap<>();

    public static JSONObject getJsonObject(long key) {
        Object val = cache.get(key);
        // Returns null both for a missing key and for a value that is not a JSONObject.
        return val instanceof JSONObject ? (JSONObject) val : null;
    }

    public static Object getObject(long key) {
        return cache.get(key);
    }
}
