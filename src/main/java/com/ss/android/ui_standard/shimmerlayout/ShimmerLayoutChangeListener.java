/*
 * Restarts the shimmer on the held ShimmerLayout when the observed view changes size; nothing
 * happens while the shimmer is stopped.
 */
package com.ss.android.ui_standard.shimmerlayout;

import android.view.View;

public final class ShimmerLayoutChangeListener implements View.OnLayoutChangeListener {

  public final ShimmerLayout layout;

  public ShimmerLayoutChangeListener(ShimmerLayout layout) {
    this.layout = layout;
  }

  @Override
  public final void onLayoutChange(View v, int left, int top, int right, int bottom,
      int oldLeft, int oldTop, int oldRight, int oldBottom) {
    if (!layout.isAnimationStarted) return;
    // Edge differences are negated sizes, so a pure move, say left 0 to 10 with right 100 to 110,
    // keeps both equal and triggers no restart.
    if ((top - bottom != oldTop - oldBottom) ||
        (left - right != oldLeft - oldRight)) {
      layout.stopShimmer(true);
      layout.maskAnimator = null;
      layout.startShimmer();
    }
  }
}
