// Stand-in for the Lynx engine's screen metrics holder (the engine is not served).
package com.zenlafen.tasm.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DisplayMetricsHolder {
  private DisplayMetricsHolder() {
  }

  public static DisplayMetrics getScreenDisplayMetrics(Context context) {
    return context.getResources().getDisplayMetrics();
  }
}
