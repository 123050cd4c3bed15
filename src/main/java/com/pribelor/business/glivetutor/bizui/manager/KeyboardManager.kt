/*
 * Lets a send view, held as its GEditText supertype, raise the soft keyboard by feeding it a
 * synthetic touch. It also checks through window insets whether the keyboard is showing, and finds
 * the Activity window behind the view's context. showKeyboard chains three steps on the same view:
 * a touch task started at once, a show task posted to the view's queue, and a cursor move 100 ms
 * later.
 */
package com.pribelor.business.glivetutor.bizui.manager

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.Window
import android.view.inputmethod.InputMethodManager

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.bytedance.android.ehi.ui.view.GEditText
import com.pribelor.business.glivetutor.bizui.view.ElsaZoTutorSendView
import com.ss.android.common.utility.extension.ExtensionUtils

/**
 * 键盘管理器
 * 
 * 功能：
 * - 显示软键盘
 * - 检查键盘是否可见
 * - 查找所在窗口
 */
class KeyboardManager(targetView: ElsaZoTutorSendView) {
    val editText: GEditText = targetView

    /**
     * Fetched from the view's context on first access and reused for every later access.
     */
    internal val inputMethodManager by lazy {
        editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    /**
     * 获取键盘是否可见
     */
    val isImeVisible: Boolean
        get() = ViewCompat.getRootWindowInsets(editText)
            ?.isVisible(WindowInsetsCompat.Type.ime())
            ?: false

    companion object {
        /**
         * 显示键盘
         * 
         * @param new 键盘管理器实例
         */
        @JvmStatic
        fun showKeyboard(new: KeyboardManager) {
            // Width and height become the touch point, so the event lands at the view's
            // bottom-right corner: a 300x48 view gives (300.0, 48.0), and a view not yet laid out
            // gives (0.0, 0.0).
            val viewWidth = new.editText.width.toFloat()
            val viewHeight = new.editText.height.toFloat()
            val eventTime = SystemClock.uptimeMillis()
            
            // Down time and event time both come from the uptime clock, and the
            // ShowKeyboardRunnable below reuses eventTime, so both steps carry the same down time.
            val addr = MotionEvent.obtain(
                eventTime,
                SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN,
                viewWidth,
                viewHeight,
                0
            )
            
            ExtensionUtils.runTask(
                ShowKeyboardTouchAction(new, addr),
                null,
            )
            
            // post runs the show step on a later pass of the view's message queue, after the task
            // above has been started, and passes no completion callback.
            new.editText.post(
                ShowKeyboardRunnable(
                    new,
                    eventTime,
                    viewWidth,
                    viewHeight,
                    null,
                )
            )
            
            // The cursor move waits 100 ms so that it comes after the posted show step.
            new.editText.postDelayed(
                MoveCursorToEndRunnable(new),
                100
            )
        }
    }

    /**
     * 根据上下文查找窗口
     */
    fun findWindow(): Window? {
        var context: Context? = editText.context
        // Walks down the wrapper chain until an Activity is found; if a context that is not a
        // wrapper is reached first, there is no window to return and the result is null.
        while (context is ContextWrapper) {
            if (context is Activity) return context.window
            context = context.baseContext
        }
        return null
    }
}
