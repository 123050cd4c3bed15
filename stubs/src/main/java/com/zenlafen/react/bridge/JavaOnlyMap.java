// Stand-in for the Lynx engine's map built on the Java side for script (the engine is not served).
package com.zenlafen.react.bridge;

import java.util.HashMap;
import java.util.Map;

public class JavaOnlyMap extends HashMap<String, Object> implements ReadableMap {
  public JavaOnlyMap() {
  }

  public JavaOnlyMap(Map<String, ?> values) {
    super(values);
  }

  public static JavaOnlyMap from(Map<String, ?> values) {
    return new JavaOnlyMap(values);
  }

  @Override
  public boolean hasKey(String name) {
    return containsKey(name);
  }

  public void putString(String name, String value) {
    put(name, value);
  }

  public void putInt(String name, int value) {
    put(name, value);
  }

  public void putDouble(String name, double value) {
    put(name, value);
  }

  public void putBoolean(String name, boolean value) {
    put(name, value);
  }

  public void putMap(String name, Map<String, ?> value) {
    put(name, value);
  }
}
