// Stand-in for the common utility SDK's StringHelper (not served): the emptiness check.
package com.bytedance.common.utility;

public final class StringHelper {
  private StringHelper() {}

  public static boolean isEmpty(CharSequence s) {
    return s == null || s.length() == 0;
  }
}
