// Stand-in for the Lynx engine's read-only script map (the engine is not served).
package com.zenlafen.react.bridge;

import java.util.Set;

public interface ReadableMap {
  boolean hasKey(String name);

  Object get(Object name);

  Set<String> keySet();

  default int size() {
    return keySet().size();
  }

  /** Walks the keys one at a time. */
  default ReadableMapKeySetIterator keySetIterator() {
    java.util.Iterator<String> keys = new java.util.ArrayList<>(keySet()).iterator();
    return new ReadableMapKeySetIterator() {
      @Override
      public boolean hasNextKey() {
        return keys.hasNext();
      }

      @Override
      public String nextKey() {
        return keys.next();
      }
    };
  }

  default boolean isNull(String name) {
    return get(name) == null;
  }

  default String getString(String name) {
    Object value = get(name);
    return value == null ? null : value.toString();
  }

  default String getString(String name, String defaultValue) {
    Object value = get(name);
    return value instanceof String ? (String) value : defaultValue;
  }

  default ReadableType getType(String name) {
    return ReadableType.ofEntry(get(name));
  }

  default ReadableMap getMap(String name) {
    return (ReadableMap) get(name);
  }

  default ReadableArray getArray(String name, ReadableArray defaultValue) {
    Object value = get(name);
    return value instanceof ReadableArray ? (ReadableArray) value : defaultValue;
  }

  default long getLong(String name) {
    return ((Number) get(name)).longValue();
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
