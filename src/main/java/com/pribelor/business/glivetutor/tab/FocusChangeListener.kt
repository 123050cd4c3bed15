package com.pribelor.business.glivetutor.tab

import android.view.View
import android.view.ViewTreeObserver

/**
 * @desc Listen to global focus changes of the inset host.
 */
class FocusChangeListener constructor(
  private val insetHelper: KeyboardInsetHelper
) : ViewTreeObserver.OnGlobalFocusChangeListener {

  override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
    // Every focus change in the host's tree, including losing focus, pauses the page view.
    insetHelper.hybridKitView.onPause()
  }
}
