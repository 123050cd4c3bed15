// Stand-in for the Lynx engine's array built on the Java side for script (the engine is not
// served).
package com.zenlafen.react.bridge;

import java.util.ArrayList;
import java.util.Arrays;

public class JavaOnlyArray extends ArrayList<Object> implements ReadableArray {
  public static JavaOnlyArray of(Object... values) {
    JavaOnlyArray array = new JavaOnlyArray();
    array.addAll(Arrays.asList(values));
    return array;
  }

  public void pushMap(ReadableMap value) {
    add(value);
  }
}
