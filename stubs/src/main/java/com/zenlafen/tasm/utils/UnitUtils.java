// Stand-in for the Lynx engine's CSS length parser (the engine is not served): turns "12px",
// "24rpx", "1.5em", "2rem", "50vw", "10vh" or a bare number (px) into Android pixels.
package com.zenlafen.tasm.utils;

import android.util.DisplayMetrics;

public final class UnitUtils {
  private UnitUtils() {
  }

  public static float toPxWithDisplayMetrics(
      String value,
      float rootFontSize,
      float curFontSize,
      float rootWidth,
      float rootHeight,
      float defaultValue,
      DisplayMetrics metrics) {
    if (value == null) {
      return defaultValue;
    }
    String text = value.trim();
    try {
      if (text.endsWith("rpx")) {
        return number(text, 3) * metrics.widthPixels / 750f;
      }
      if (text.endsWith("px")) {
        return number(text, 2) * metrics.density;
      }
      if (text.endsWith("rem")) {
        return number(text, 3) * rootFontSize;
      }
      if (text.endsWith("em")) {
        return number(text, 2) * curFontSize;
      }
      if (text.endsWith("vw")) {
        return number(text, 2) * metrics.widthPixels / 100f;
      }
      if (text.endsWith("vh")) {
        return number(text, 2) * metrics.heightPixels / 100f;
      }
      return Float.parseFloat(text) * metrics.density;
    } catch (NumberFormatException e) {
      return defaultValue;
    }
  }

  private static float number(String text, int unitLength) {
    return Float.parseFloat(text.substring(0, text.length() - unitLength).trim());
  }
}
