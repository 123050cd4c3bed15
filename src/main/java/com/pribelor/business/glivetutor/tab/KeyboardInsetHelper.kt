package com.pribelor.business.glivetutor.tab

import android.view.View
import com.ss.android.service.lynx.LynxPageView

/**
 * @desc help anchor the container with inset event
 *
 * @param insetHost the host to manager(dispatch) window inset events
 * @param hybridKitView the hybrid view that display Lynx content, host to interact with the content
 * and display lynx-content
 */
class KeyboardInsetHelper constructor(
  val insetHost: View,
  val hybridKitView: LynxPageView
) {

  var focusListener: FocusChangeListener? = null
  var lastKeyboardStatus: KeyboardInsetsState? = null

  /**
   * Returns early when no listener is attached. A dead ViewTreeObserver throws on removal, so it
   * is skipped, but the reference is still cleared.
   */
  fun detachFocusListener() {
    val listener = focusListener
    if (listener == null) return

    if (insetHost.viewTreeObserver.isAlive) {
      insetHost.viewTreeObserver.removeOnGlobalFocusChangeListener(listener)
    }
    focusListener = null // clear reference
  }
}
