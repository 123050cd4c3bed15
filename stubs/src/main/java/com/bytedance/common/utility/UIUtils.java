// Stand-in for the common utility SDK's UIUtils (not served): unit conversion, screen metrics and
// view visibility, padding and margin helpers. A value of -3 in the update methods keeps that side.
package com.bytedance.common.utility;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

public final class UIUtils {
  public static final int LAYOUT_PARAMS_KEEP_OLD = -3;

  private UIUtils() {}

  public static float dpToPx(Context context, float dp) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context));
  }

  public static float dpToPx(Context context, int dp) {
    return dpToPx(context, (float) dp);
  }

  public static float dipToPx(Context context, float dp) {
    return dpToPx(context, dp);
  }

  public static float dipToPx(Context context, int dp) {
    return dpToPx(context, (float) dp);
  }

  public static float dip2Px(Context context, float dp) {
    return dpToPx(context, dp);
  }

  public static float dip2Px(Context context, int dp) {
    return dip2Px(context, (float) dp);
  }

  public static float dp2px(Context context, float dp) {
    return dpToPx(context, dp);
  }

  public static int getScreenWidth(Context context) {
    return metrics(context).widthPixels;
  }

  public static int getScreenHeight(Context context) {
    return metrics(context).heightPixels;
  }

  public static int getStatusBarHeight(Context context) {
    int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
    return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
  }

  public static void setViewVisibility(View view, int visibility) {
    if (view != null && view.getVisibility() != visibility) {
      view.setVisibility(visibility);
    }
  }

  public static void updatePadding(View view, int left, int top, int right, int bottom) {
    if (view == null) return;
    view.setPadding(
        keep(left, view.getPaddingLeft()),
        keep(top, view.getPaddingTop()),
        keep(right, view.getPaddingRight()),
        keep(bottom, view.getPaddingBottom()));
  }

  public static void updateLayoutMargin(View view, int left, int top, int right, int bottom) {
    if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) return;
    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    lp.setMargins(
        keep(left, lp.leftMargin),
        keep(top, lp.topMargin),
        keep(right, lp.rightMargin),
        keep(bottom, lp.bottomMargin));
    view.setLayoutParams(lp);
  }

  private static int keep(int value, int old) {
    return value == LAYOUT_PARAMS_KEEP_OLD ? old : value;
  }

  private static DisplayMetrics metrics(Context context) {
    return context.getResources().getDisplayMetrics();
  }
}
