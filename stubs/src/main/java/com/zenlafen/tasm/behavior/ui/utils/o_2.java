// Stand-in for the Lynx engine's view geometry helper (the engine is not served; its class keeps
// the short name the callers use): a maps a point from one view's coordinates into another's,
// through their places on the screen.
package com.zenlafen.tasm.behavior.ui.utils;

import android.graphics.PointF;
import android.view.View;

public final class o_2 {
  private o_2() {
  }

  public static PointF a(PointF point, View from, View to) {
    int[] fromOnScreen = new int[2];
    int[] toOnScreen = new int[2];
    from.getLocationOnScreen(fromOnScreen);
    to.getLocationOnScreen(toOnScreen);
    return new PointF(point.x + fromOnScreen[0] - toOnScreen[0], point.y + fromOnScreen[1] - toOnScreen[1]);
  }
}
