/*
 * Click listener that keeps a bottom sheet fragment and its BottomSheetBehavior and, on each
 * click, passes both to the static BaseBottomSheetDialogFragment.hideIfDismissible, which decides
 * whether the sheet is hidden.
 */
package com.ss.android.ui_standard.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetClickListener implements View.OnClickListener {

  public final BaseBottomSheetDialogFragment fragment;
  public final BottomSheetBehavior behavior;

  public BottomSheetClickListener(
      BaseBottomSheetDialogFragment fragment,
      BottomSheetBehavior behavior
  ) {
    this.fragment = fragment;
    this.behavior = behavior;
  }

  @Override
  public final void onClick(View v) {
    BaseBottomSheetDialogFragment.hideIfDismissible(fragment, behavior);
  }
}
