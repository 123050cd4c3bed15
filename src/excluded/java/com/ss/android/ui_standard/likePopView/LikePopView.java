/*
 * Declares a FrameLayout for a like pop effect, whose exit duration method returns zero.
 */
package com.ss.android.ui_standard.likePopView;

import android.widget.FrameLayout;

/**
 * 点赞特效 View
 */
public final class LikePopView extends FrameLayout {

  private final long getExitDuration() {
    return 0L;
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    throw null;
  }

  protected LikePopView() {
    super(null);
  }
}
