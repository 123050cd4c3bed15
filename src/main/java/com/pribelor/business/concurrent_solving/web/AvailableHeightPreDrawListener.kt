/*
 * Checks each pre-draw pass for a usable available height and stores the first one in the gate,
 * then unregisters itself.
 */
package com.pribelor.business.concurrent_solving.web

import android.view.ViewTreeObserver

class AvailableHeightPreDrawListener constructor(
  private val owner: AvailableHeightObserver
) : ViewTreeObserver.OnPreDrawListener {
  override fun onPreDraw(): Boolean {
    val viewHeight = owner.rootView.height
    val bottomTop = owner.contentTopView.bottom
    val topOffset = owner.topOffset
    val viewDensity = owner.rootView.resources.displayMetrics.density
    // Space below the top view in dp, or null while layout is not measured yet.
    val availableHeight = if (viewHeight > 0 && bottomTop > 0 && topOffset >= 0 && viewDensity > 0f) {
      // For example, height 2000, bottom 300 and offset 0 at density 3.0 give 1700 px, and 1700 /
      // 3.0 + 0.5 = 567.17, which truncates to 567 dp.
      val heightPx = viewHeight - bottomTop - topOffset
      if (heightPx > 0) (heightPx / viewDensity + 0.5f).toInt().takeIf { dp -> dp > 0 } else null
    } else {
      null
    }
    if (availableHeight != null) {
      val gate = owner.heightGate
      // Only the first positive height is stored; a gate that is already ready or already holds a
      // height is left as is. A pending ready request is fired here once the height arrives.
      val consumed = if (!gate.ready && gate.availableHeight == null && availableHeight > 0) {
        gate.availableHeight = availableHeight
        if (gate.pendingReady) {
          gate.pendingReady = false
          gate.onReady()
        }
        true
      } else {
        false
      }
      if (consumed && owner.awaitingLayout) {
        owner.awaitingLayout = false
        val observer = owner.rootView.viewTreeObserver
        // The listener stays registered through passes with unmeasured views until a height is
        // consumed.
        if (observer.isAlive) observer.removeOnPreDrawListener(owner.preDrawListener)
      }
    }
    // Always true, so drawing is never cancelled.
    return true
  }
}
