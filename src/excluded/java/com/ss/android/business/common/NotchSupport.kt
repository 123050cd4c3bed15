/*
 * Applies notch and immersive full-screen settings to the window of the Activity that hosts a
 * view, and keeps them applied as that view's window focus changes. onViewShow applies the
 * settings at once and then registers a WindowFocusCallback that applies them again on each focus
 * change. The settings take effect only while the view has window focus. detach switches back to a
 * stable layout with the status bar visible and unregisters the listener. It reads the view and
 * listener stored by onViewShow, so it does nothing unless onViewShow ran first.
 */
package com.ss.android.business.common

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import lib.app.core.common.base.util.getActivity
import lib.app.core.common.base.util.hasFullScreenFlag
import lib.app.core.common.base.util.resetSystemBars
import lib.notch.core.NotchHelper

/**
 * Applies full-screen and notch display settings to the [android.view.Window] of the
 * Activity hosting an observed view.
 */
class NotchSupport {
  private var focusListener: ViewTreeObserver.OnWindowFocusChangeListener? = null
  private var attachedView: View? = null

  /**
   * The lambda reads hasWindowFocus each time it runs, so both the first call and later focus
   * callbacks act on the focus state at that moment.
   */
  fun onViewShow(v: View) {
    val update = {
      applyWindowFlags(findActivity(v), true, v.hasWindowFocus())
    }
    update()
    focusListener = WindowFocusCallback(update)
    v.viewTreeObserver.addOnWindowFocusChangeListener(focusListener)
    attachedView = v
  }

  /**
   * For a view, run appropriate methods on its host [Activity]'s [android.view.Window] to get the notch support.
   */
  private fun applyWindowFlags(
      activity: Activity,
      hasFlags: Boolean = true,
      hasFocus: Boolean = true) {
    // With hasFlags true and hasFocus false, neither branch runs and the window is left untouched
    // until focus returns.
    if (hasFlags && hasFocus) {
      NotchHelper.impl.notchScreen?.setDisplayInNotch(activity.window)
      activity.window?.let { window ->
        window.decorView?.let { decorView ->
          if (window.hasFullScreenFlag()) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
          }
          // Sticky immersive full-screen layout
          val immersiveFlags = View.SYSTEM_UI_FLAG_FULLSCREEN or
              View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
              View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
          // Assigning only when the value differs avoids rewriting the same flags on every focus
          // change.
          if (decorView.systemUiVisibility != immersiveFlags) {
            decorView.systemUiVisibility = immersiveFlags
          }
        }
      }
    } else if (!hasFlags) {
      // This revert branch runs whenever hasFlags is false, whatever the focus state.
      activity.window?.let { window ->
        window.decorView?.let { decorView ->
          if (window.hasFullScreenFlag()) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
          }
          // Layout behind the status bar, which stays visible
          val stableFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
              View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
          if (decorView.systemUiVisibility != stableFlags) {
            decorView.systemUiVisibility = stableFlags
          }
        }
      }
      activity.resetSystemBars()
    }
  }

  private fun findActivity(view: View): Activity {
    // The cast throws if the context resolves to null or to a non-Activity.
    return view.context.getActivity() as Activity
  }

  fun detach() {
    attachedView?.let {
      // Passing hasFlags = false forces the revert branch even if the view has no focus.
      applyWindowFlags(findActivity(it), hasFlags = false, hasFocus = it.hasWindowFocus())
      it.viewTreeObserver.removeOnWindowFocusChangeListener(focusListener)
    }
  }
}
