// Stand-in for the player kit's experiment store (com.ss.android.ugc.playerkit.exp; the player kit
// is an outside SDK, not served by any registry). No experiment server here: values put in
// `values` are the stored ones that ExpValue.getValue reads before its default; nothing is fetched.
package com.ss.android.ugc.playerkit.exp;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ExpValueStore {
    public static final Map<String, ExpValueHolder> valueHolders = new ConcurrentHashMap<>();
    public static final Map<String, ExpValueHolder> defaultHolders = new ConcurrentHashMap<>();
    public static final Map<String, Object> values = new ConcurrentHashMap<>();

    private ExpValueStore() {
    }

    /** The stored value for key when it is of the given type, else null. */
    public static Object lookup(String key, Type type) {
        Object value = values.get(key);
        if (value != null && type instanceof Class && !((Class<?>) type).isInstance(value)) {
            return null;
        }
        return value;
    }
}
