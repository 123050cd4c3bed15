/*
 * Reacts to the soft keyboard on the source search screen by changing the empty-state layout's
 * constraint params and the bottom barrier's padding. The two callbacks mirror each other. When
 * the keyboard is shown, field F is set to 0.5 and the barrier is padded by the keyboard height.
 * When it is hidden, F goes back to 0.3 and the padding to zero. Views are looked up through the
 * activity on every call, so nothing is cached between events.
 */
package com.pribelor.business.ppl.addsources;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvenia.android.h.intelligence.R;
import com.ss.android.common.utility.keyboard.KeyboardVisibilityListener;
import com.ss.android.common.utility.ui.PaddingUtils;

public final class SourceSearchKeyboardListener implements KeyboardVisibilityListener {
  public final SourceSearchActivity activity;

  public SourceSearchKeyboardListener(SourceSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onKeyboardHidden(int height) {
    ConstraintLayout layoutEmpty = (ConstraintLayout) activity.findView(R.id.layoutEmpty);
    if (layoutEmpty != null) {
      ConstraintLayout emptyView = (ConstraintLayout) activity.findView(R.id.layoutEmpty);
      ViewGroup.LayoutParams layoutParams = emptyView != null ? emptyView.getLayoutParams() : null;
      ConstraintLayout.b_2 params =
          layoutParams instanceof ConstraintLayout.b_2 ? (ConstraintLayout.b_2) layoutParams : null;

      if (params != null) {
        params.F = 0.3F;
      }

      layoutEmpty.setLayoutParams(params);
    }

    // Zero padding undoes the keyboard-height padding applied in onKeyboardShown.
    PaddingUtils.setBottomPadding(0, activity.findView(R.id.bottomBarrier));
  }

  @Override
  public final void onKeyboardShown(int height) {
    ConstraintLayout layoutEmpty = (ConstraintLayout) activity.findView(R.id.layoutEmpty);
    if (layoutEmpty != null) {
      ConstraintLayout emptyView = (ConstraintLayout) activity.findView(R.id.layoutEmpty);
      ViewGroup.LayoutParams layoutParams = emptyView != null ? emptyView.getLayoutParams() : null;
      ConstraintLayout.b_2 params =
          layoutParams instanceof ConstraintLayout.b_2 ? (ConstraintLayout.b_2) layoutParams : null;

      if (params != null) {
        params.F = 0.5F;
      }

      layoutEmpty.setLayoutParams(params);
    }

    // Lifts the bottom barrier by the reported height, so a height of 600 gives a bottom padding
    // of 600.
    PaddingUtils.setBottomPadding(height, activity.findView(R.id.bottomBarrier));
  }
}
