// Stand-in for the common utility SDK's StringUtils (not served): the emptiness check.
package com.bytedance.common.utility;

public final class StringUtils {
  private StringUtils() {}

  public static boolean isEmpty(CharSequence s) {
    return s == null || s.length() == 0;
  }
}
