// Stand-in for the Lynx engine's pixel helpers (the engine is not served).
package com.zenlafen.tasm.utils;

import android.content.res.Resources;

public final class PixelUtils {
  private PixelUtils() {
  }

  public static float dipToPx(double dip) {
    return (float) (dip * Resources.getSystem().getDisplayMetrics().density);
  }
}
