/*
 * Installs keyboard inset tracking on the fragment's container. It first detaches the previous
 * helper's focus listener and inset listener, then builds a new KeyboardInsetHelper around the
 * container and Lynx view, registers its focus and insets listeners, requests an insets pass and
 * stores the helper on the fragment.
 */
package com.pribelor.business.glivetutor.tab

import android.widget.FrameLayout
import androidx.core.view.ViewCompat

/**
 * @desc attach container and inset logic
 */
class InsetAttachRunnable constructor(
  private val fragment: LiveTutorTabFragment,
  private val container: FrameLayout
) : Runnable {

  override fun run() {
    val binding = fragment.binding
    // If the binding is gone or now holds another container, this runnable is stale and does
    // nothing.
    if (binding?.container != container) {
      return
    }
    val lynxKitView = fragment.lynxKitView ?: return
    fragment.tabController?.let { tabController ->
      tabController.insetHost.let {
        tabController.detachFocusListener()
        ViewCompat.setOnApplyWindowInsetsListener(it, null)
        tabController.lastKeyboardStatus = null
      }
    }

    val tabController = KeyboardInsetHelper(container, lynxKitView)
    tabController.detachFocusListener()
    tabController.focusListener = FocusChangeListener(tabController)
    tabController.hybridKitView.onPause()
    tabController.insetHost.viewTreeObserver.addOnGlobalFocusChangeListener(tabController.focusListener)
    ViewCompat.setOnApplyWindowInsetsListener(tabController.insetHost, KeyboardInsetsListener(tabController))
    // Start to dispatch window inset event
    ViewCompat.requestApplyInsets(tabController.insetHost)
    // The helper is stored last, so the next run can find and detach these listeners.
    fragment.tabController = tabController
  }
}
