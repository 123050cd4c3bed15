// Stand-in for the Lynx engine's read-only script map (the engine is not served).
package com.zenlafen.react.bridge;

import java.util.Set;

public interface ReadableMap {
  boolean hasKey(String name);

  Object get(Object name);

  Set<String> keySet();

  default boolean isNull(String name) {
    return get(name) == null;
  }

  default String getString(String name) {
    Object value = get(name);
    return value == null ? null : value.toString();
  }

  default int getInt(String name) {
    return ((Number) get(name)).intValue();
  }

  default double getDouble(String name) {
    return ((Number) get(name)).doubleValue();
  }

  default boolean getBoolean(String name) {
    return (Boolean) get(name);
  }

  default java.util.HashMap<String, Object> asHashMap() {
    java.util.HashMap<String, Object> copy = new java.util.HashMap<>();
    for (String key : keySet()) {
      copy.put(key, get(key));
    }
    return copy;
  }

  default Dynamic getDynamic(String name) {
    return new Dynamic(get(name));
  }
}
