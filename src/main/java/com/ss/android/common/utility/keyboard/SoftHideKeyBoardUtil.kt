/*
 * Tracks the soft keyboard for an activity by registering a KeyboardLayoutListener on the decor
 * view, which reads and updates this object's frame and height fields on each layout pass. Callers
 * attach a listener and height resolver after construction and call release to unregister. The
 * companion keeps keyboard state shared by every instance and offers helpers to show and hide the
 * keyboard.
 */
package com.ss.android.common.utility.keyboard

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.MutableLiveData
import com.bytedance.common.utility.UIUtils

/**
 * A Helper class for soft keyboard hide and show
 *
 */
class SoftHideKeyBoardUtil(val activity: Activity, val needRelayout: Boolean) {
    /**
     * Assigned only through setStateListenerWithResolver; while null, layout passes still adjust
     * heights but notify no one and leave the shared flags untouched.
     */
    var keyboardStateListener: KeyboardVisibilityListener? = null
        private set
    var heightResolver: (imeHeight: Int) -> Int = { it }
    var visibleFrameHeight = 0
    var initialFrameHeight = 0
    val statusBarHeight: Int
    var initialChildHeight = 0
    var firstLayout = true

    val childLayoutParams: FrameLayout.LayoutParams?
    val childOfContent: View
    val globalLayoutListener: KeyboardLayoutListener

    init {
        // Requires the content view to be a FrameLayout with at least one child; that first child
        // is the view measured and resized.
        val content =
                activity.findViewById<View>(android.R.id.content) as FrameLayout
        childOfContent = content.getChildAt(0)
        globalLayoutListener = KeyboardLayoutListener(this)
        activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        val outRect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(outRect)
        initialFrameHeight = outRect.height()
        // Layout params are kept only when relayout is requested, so the listener's height
        // assignments do nothing otherwise.
        if (needRelayout) {
            childLayoutParams = childOfContent.layoutParams as FrameLayout.LayoutParams
        } else {
            childLayoutParams = null
        }
        statusBarHeight = UIUtils.getStatusBarHeight(activity)
    }

    fun release() {
        activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    fun setKeyboardStateListener(listener: KeyboardVisibilityListener?) {
        setStateListenerWithResolver(listener) { it }
    }

    /**
     * 设置键盘状态监听和键盘高度返回点
     */
    fun setStateListenerWithResolver(listener: KeyboardVisibilityListener?, resolver: (imeHeight: Int) ->Int){
        keyboardStateListener = listener
        heightResolver = resolver
    }

    companion object {

        /**
         * Shared by all instances: written by the layout listener and by showKeyboard, read by
         * hideKeyboard.
         */
        val keyboardVisibility = MutableLiveData<Boolean>()
        var isKeyboardShown = false
        var keyboardHeightDiff = 0
        /**
         * 监听键盘事件，activity为空时返回null
         */

        fun  create(activity: Activity?, needRelayout: Boolean): SoftHideKeyBoardUtil? {
            return if (activity == null) {
                null
            } else {
                SoftHideKeyBoardUtil(activity, needRelayout)
            }
        }

        fun hideKeyboard(view: View) {
            // Does nothing unless the shared flag says the keyboard is shown, and never clears
            // that flag itself.
            if (!isKeyboardShown) {
                return
            }
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.hideSoftInputFromWindow(view.windowToken, 0)
        }

        fun showKeyboard(editText: AppCompatEditText?) {
            if (editText == null) {
                return
            }
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.requestFocus()
            val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, 0)
            // The flag is set right after the request, without checking whether the keyboard
            // actually appeared.
            isKeyboardShown = true
        }

    }


}
