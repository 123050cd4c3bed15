/*
 * Waits for the root layout to be measured so the height left below the content top view can be
 * computed. The pre-draw listener reads this object's fields and hands the first usable height to
 * the gate.
 */
package com.pribelor.business.concurrent_solving.web

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.ehi.ui.view.navigation.GNavigation

class AvailableHeightObserver constructor(
  rootView: ConstraintLayout,
  contentTopView: GNavigation,
  topOffset: Int,
  onReady: () -> Unit
) {
  val rootView: View = rootView

  val contentTopView: View = contentTopView

  val heightGate = AvailableHeightGate(onReady = onReady)

  /**
   * A negative offset is clamped to 0.
   */
  val topOffset: Int = if (topOffset < 0) AvailableHeightGate.ZERO_HEIGHT else topOffset

  /**
   * Cleared by the listener when it unregisters itself, so removal happens at most once.
   */
  var awaitingLayout: Boolean = true

  val preDrawListener = AvailableHeightPreDrawListener(owner = this)

  init {
    // Registration happens after all fields above are initialized, so the first onPreDraw sees
    // them set.
    rootView.viewTreeObserver.addOnPreDrawListener(preDrawListener)
  }
}
