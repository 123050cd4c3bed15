// Stand-in for the common utility SDK's DimenUtils (not served): hands on to UIUtils.
package com.bytedance.common.utility;

import android.content.Context;
import android.view.View;

public final class DimenUtils {
  private DimenUtils() {}

  public static float dpToPx(Context context, float dp) {
    return UIUtils.dpToPx(context, dp);
  }

  public static float dpToPx(Context context, int dp) {
    return UIUtils.dpToPx(context, dp);
  }

  public static float dp2px(Context context, float dp) {
    return UIUtils.dpToPx(context, dp);
  }

  public static float dipToPx(Context context, float dp) {
    return UIUtils.dpToPx(context, dp);
  }

  public static float dip2Px(Context context, int dp) {
    return dipToPx(context, dp);
  }

  public static float dipToPx(Context context, int dp) {
    return UIUtils.dpToPx(context, dp);
  }

  public static void setViewVisibility(View view, int visibility) {
    UIUtils.setViewVisibility(view, visibility);
  }
}
