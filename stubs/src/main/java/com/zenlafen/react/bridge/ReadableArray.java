// Stand-in for the Lynx engine's read-only script array (the engine is not served).
package com.zenlafen.react.bridge;

public interface ReadableArray {
  int size();

  Object get(int index);

  default ReadableType getType(int index) {
    return ReadableType.ofEntry(get(index));
  }

  default ReadableMap getMap(int index) {
    return (ReadableMap) get(index);
  }
}
