// Stand-in for the common utility SDK's dp helper under its shrunk name (not served): hands on to UIUtils.
package com.bytedance.common.utility;

import android.content.Context;

public final class m_2 {
  private m_2() {}

  /** Pixels for dp on this context's display. */
  public static float a(Context context, float dp) {
    return UIUtils.dpToPx(context, dp);
  }
}
