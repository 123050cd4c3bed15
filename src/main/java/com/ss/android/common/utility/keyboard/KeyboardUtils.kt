package com.ss.android.common.utility.keyboard

import android.app.Activity
import android.view.View
import android.view.Window
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.ss.android.common.utility.ui.KeyBoardUtils

/** The shared keyboard state and show/hide of [SoftHideKeyBoardUtil], under the name the pages use. */
object KeyboardUtils {
    @JvmStatic
    fun hideKeyboard(view: View?) = view?.let { SoftHideKeyBoardUtil.hideKeyboard(it) }

    @JvmStatic
    fun showKeyboard(editText: AppCompatEditText?) = SoftHideKeyBoardUtil.showKeyboard(editText)

    /** Hides the keyboard from the activity's window. */
    @JvmStatic
    fun hideKeyboard(activity: Activity) = KeyBoardUtils.hideKeyboard(activity)

    /** Shows the keyboard for the activity's focused view. */
    @JvmStatic
    fun showKeyboard(activity: Activity) {
        val focused = activity.currentFocus ?: return
        (activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as? android.view.inputmethod.InputMethodManager)
            ?.showSoftInput(focused, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
    }

    var keyboardShowing: Boolean
        get() = SoftHideKeyBoardUtil.isKeyboardShown
        set(value) {
            SoftHideKeyBoardUtil.isKeyboardShown = value
        }

    @set:JvmName("setIsKeyboardShowing")
    var isKeyboardShowing: Boolean by ::keyboardShowing
}

/** Hides the soft keyboard whatever the recorded state, as [KeyBoardUtils] does. */
object KeyboardHelper {
    @JvmStatic
    fun hideKeyboard(view: View) = KeyBoardUtils.hideKeyboard(view.context, view)

    @JvmStatic
    fun hide(activity: Activity) = KeyBoardUtils.hideKeyboard(activity)

    /**
     * Tells [visibilityListener] the keyboard's showing and hiding, and above API 29 [heightListener] its
     * height on each frame (there the showing is told as the keyboard starts to move, with its height then).
     */
    @JvmStatic
    fun register(window: Window?, heightListener: KeyboardHeightListener?, visibilityListener: KeyboardVisibilityListener?) =
        KeyBoardDetectorCompat.observeHeightChangeByVersion(window, heightListener, visibilityListener, { shown ->
            val height = window?.let { ViewCompat.getRootWindowInsets(it.decorView)?.getInsets(WindowInsetsCompat.Type.ime())?.bottom } ?: 0
            if (shown) visibilityListener?.onKeyboardShown(height) else visibilityListener?.onKeyboardHidden(0)
        }) { it }
}

interface KeyboardListener {
    fun onKeyboardStateChanged(height: Int)
}

interface SoftKeyboardListener {
    fun onSoftKeyboardShow(height: Int)

    fun onSoftKeyboardHide(height: Int)
}
