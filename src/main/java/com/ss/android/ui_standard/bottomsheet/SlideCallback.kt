/*
 * A bottom-sheet callback with an empty onSlide, so subclasses implement only onStateChanged.
 */
package com.ss.android.ui_standard.bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

abstract class SlideCallback : BottomSheetBehavior.BottomSheetCallback() {
  override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
