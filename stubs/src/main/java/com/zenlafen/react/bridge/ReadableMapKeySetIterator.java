// Stand-in for the Lynx engine's script map key walk (the engine is not served).
package com.zenlafen.react.bridge;

public interface ReadableMapKeySetIterator {
  boolean hasNextKey();

  String nextKey();
}
