/*
 * Wraps a Context so that a lookup of the window service returns a SafeWindowManager around the
 * base context's own WindowManager, while every other service name falls through to
 * ContextWrapper. The wrapper forwards each overridden call to that delegate, and only addView is
 * guarded. If the delegate is null, the calls do nothing and the getters return null.
 */
package com.ss.android.common.utility.context

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Region
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import logging.Logger

/**
 * WindowManager 安全上下文包装器
 *
 * 包装 Context，getSystemService("window") 返回带异常保护的 WindowManager：
 * addView() 抛出的异常会被捕获并只打日志，不会导致 App 崩溃。
 *
 * ## 注意事项
 *
 * - 会吞掉 addView 的异常，只打日志，不适合对错误敏感的场景
 * - removeView/removeViewImmediate/updateViewLayout 直接转发，不做异常处理
 */
class SafeWindowContext(
    base: Context
) : ContextWrapper(base) {

    /**
     * A new SafeWindowManager is built on every window-service lookup. If the base service is not
     * a WindowManager, the safe cast yields null and the wrapper gets a null delegate.
     */
    override fun getSystemService(name: String): Any? {
        return if (WINDOW_SERVICE == name) {
            val originWindowManager = baseContext.getSystemService(name) as? WindowManager
            SafeWindowManager(originWindowManager)
        } else {
            super.getSystemService(name)
        }
    }

    class SafeWindowManager(
        val delegate: WindowManager?
    ) : WindowManager {

        override fun addView(view: View, params: ViewGroup.LayoutParams) {
            try {
                delegate?.addView(view, params)
            } catch (e: Exception) {
                // Only the exception message is logged, at debug level. Errors that are not
                // Exceptions still propagate.
                Logger.instance.d("SafeAddViewAppWrapper", "addView: ${e.message}")
            }
        }

        /**
         * Returns null rather than throwing when there is no delegate.
         */
        override fun getDefaultDisplay(): Display? {
            return delegate?.defaultDisplay
        }

        override fun removeView(view: View) {
            delegate?.removeView(view)
        }

        override fun removeViewImmediate(view: View) {
            delegate?.removeViewImmediate(view)
        }

        override fun updateViewLayout(view: View, params: ViewGroup.LayoutParams) {
            delegate?.updateViewLayout(view, params)
        }

        override fun requestAppKeyboardShortcuts(receiver: WindowManager.KeyboardShortcutsReceiver, deviceId: Int) {
            delegate?.requestAppKeyboardShortcuts(receiver, deviceId)
        }

        override fun getCurrentImeTouchRegion(): Region? = delegate?.currentImeTouchRegion
    }
}
