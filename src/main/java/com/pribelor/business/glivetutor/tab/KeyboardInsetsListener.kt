/*
 * Turns each window insets pass into a keyboard state, made of a visible flag and the IME height
 * passed through MathUtils.toDp. A keyboardstatuschanged event goes to the Lynx page only when
 * that state differs from the last one stored on the helper. The insets are returned unchanged.
 */
package com.pribelor.business.glivetutor.tab

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import util.MathUtils

/**
 * @desc Notify the page when the keyboard status changed
 */
class KeyboardInsetsListener constructor(
  private val insetHelper: KeyboardInsetHelper
) : OnApplyWindowInsetsListener {

  override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    val visible = insets.isVisible(WindowInsetsCompat.Type.ime())
    val densityPixelY = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
    val density = insetHelper.insetHost.resources.displayMetrics.density
    val currentStatus = when {
      // A zero or negative density is reported as a hidden keyboard, which also avoids dividing by
      // it.
      visible && density > 0f -> {
        val physicalY = if (densityPixelY < 0) 0 else densityPixelY
        val dpPixelY = MathUtils.toDp(physicalY / density)
        // Visibility follows the converted height, so a visible IME whose height converts to 0 is
        // reported as off. For example, a bottom of 840 px at density 2.625 gives 320 before toDp.
        KeyboardInsetsState(dpPixelY > 0, dpPixelY)
      }
      else -> {
        KeyboardInsetsState(false, 0)
      }
    }

    // notify native jsb event keyboard status change.
    if (currentStatus != insetHelper.lastKeyboardStatus) {
      insetHelper.lastKeyboardStatus = currentStatus
      val pageView = insetHelper.hybridKitView
      // Send a jsb event to lynx.
      pageView.sendEvent("keyboardstatuschanged", listOf(
        if (currentStatus.visible) "on" else "off",
        currentStatus.height,
        currentStatus.height
      ))
    }
    return insets
  }
}
