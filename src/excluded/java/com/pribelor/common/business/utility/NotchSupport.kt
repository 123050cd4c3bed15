/*
 * Styles the window of a view's activity: immersive full screen while the view is shown and its
 * window has focus, and plain full screen with a light status bar after detach. onViewShow applies
 * the style at once and registers a WindowFocusListener that applies it again on every focus
 * change, removing the previous listener first. detach switches to the non-immersive style and
 * removes the listener.
 */
package com.pribelor.common.business.utility

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import com.ss.android.common.utility.extension.findActivityContext
import com.ss.android.common.utility.ui.StatusBarUtils
import app.lifecycle3.ActivityStackManager
import screenhook.ScreenHookRegistry

class NotchSupport {

    private var focusListener: WindowFocusListener? = null
    private var attachedView: View? = null

    companion object {

        fun applyWindowStyle(
            activity: Activity?,
            immersiveFullScreen: Boolean, // 屏幕方向允许时，是否展示沉浸式全屏
            hasWindowFocus: Boolean, // 是否有焦点
            forceLandscape: Boolean // 是否强制横屏，避免非横屏方向设置横屏全屏样式
        ) {
            if (activity == null) return
            // If immersive is requested but the window has no focus, nothing is changed.
            if (immersiveFullScreen && hasWindowFocus) {
                // When forceLandscape is true, the style is applied only if the requested
                // orientation is landscape.
                if (!forceLandscape || activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    val window = activity.window
                    val screenHook = ScreenHookRegistry.hook
                    // The screen hook is optional; without it, only the immersive flags are set.
                    if (screenHook != null) {
                        screenHook.applyWindow(window)
                    }
                    StatusBarUtils.setImmersiveFullScreen(activity)
                }
            } else if (!immersiveFullScreen) {
                StatusBarUtils.setFullScreen(activity)
                StatusBarUtils.setLightStatusBar(activity)
            }
        }

        /**
         * Uses the view's own activity first, and falls back to the top valid activity when the
         * context does not resolve to one.
         */
        private fun findActivity(view: View?): Activity? {
            if (view == null) return null
            return view.context.findActivityContext() as? Activity
                ?: ActivityStackManager.getTopValidActivity()
        }
    }

    fun onViewShow(view: View?) {
        if (view == null) return

        val update = {
            applyWindowStyle(findActivity(view), true, view.hasWindowFocus(), false)
        }
        update.invoke()

        // Removes the listener from the previous call on this view's observer, so repeated calls
        // do not add duplicate focus callbacks.
        if (focusListener != null) {
            view.viewTreeObserver.removeOnWindowFocusChangeListener(
                focusListener
            )
        }

        val listener = WindowFocusListener(update)
        focusListener = listener

        view.viewTreeObserver.addOnWindowFocusChangeListener(listener)

        attachedView = view
    }

    fun detach() {
        attachedView?.let { view ->
            applyWindowStyle(findActivity(view), false, view.hasWindowFocus(), false)
            view.viewTreeObserver.removeOnWindowFocusChangeListener(focusListener)
        }
    }
}
