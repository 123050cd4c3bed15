/*
 * Wraps a Context so that the window manager obtained from it is a null-tolerant proxy.
 * getSystemService returns a WindowManagerWrapper for the window service and defers to the base
 * Context for every other name. The wrapper forwards each call to the real manager through a safe
 * call, so nothing happens, or null is returned, when that manager is absent. Only addView also
 * runs inside safeRun.
 */
package com.ss.android.common.utility.context

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Region
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.ss.android.common.utility.extension.safeRun

class SafeAddViewAppWrapper(base: Context) : ContextWrapper(base) {
    override fun getSystemService(name: String): Any? {
        return if (Context.WINDOW_SERVICE == name) {
            // The `as?` cast yields null instead of throwing when the base returns no
            // WindowManager, and a new wrapper is built on each call.
            WindowManagerWrapper(baseContext.getSystemService(name) as? WindowManager)
        } else {
            super.getSystemService(name)
        }
    }


    /**
     * Every member uses a safe call, so with a null manager the void methods do nothing and the
     * getters return null.
     */
    class WindowManagerWrapper(private val windowManager: WindowManager?) : WindowManager {
        override fun getDefaultDisplay(): Display? {
            return windowManager?.defaultDisplay
        }

        override fun removeViewImmediate(view: View) {
            windowManager?.removeViewImmediate(view)
        }

        override fun addView(view: View, params: ViewGroup.LayoutParams) {
            // Only addView goes through safeRun; updateViewLayout, removeView and
            // removeViewImmediate reach the real manager directly.
            safeRun({
                windowManager?.addView(view, params)
            })
        }

        override fun updateViewLayout(view: View, params: ViewGroup.LayoutParams) {
            windowManager?.updateViewLayout(view, params)
        }

        override fun removeView(view: View) {
            windowManager?.removeView(view)
        }

        override fun requestAppKeyboardShortcuts(receiver: WindowManager.KeyboardShortcutsReceiver, deviceId: Int) {
            windowManager?.requestAppKeyboardShortcuts(receiver, deviceId)
        }

        override fun getCurrentImeTouchRegion(): Region? = windowManager?.currentImeTouchRegion
    }
}
