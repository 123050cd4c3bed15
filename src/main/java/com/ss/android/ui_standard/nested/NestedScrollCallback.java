/*
 * Single-method callback reporting a nested scroll parent, whether scrolling is enabled, and a
 * boxed status value.
 */
package com.ss.android.ui_standard.nested;

import android.view.ViewParent;

public interface NestedScrollCallback {

  void onNestedScrollChanged(
      final ViewParent nestedScrollView,
      final boolean scrollEnabled,
      final Integer status
  );
}
