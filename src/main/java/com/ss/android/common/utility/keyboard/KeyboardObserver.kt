package com.ss.android.common.utility.keyboard

import android.view.Window

/** Tells a page when the soft keyboard of its window shows (with its height) and hides. */
object KeyboardObserver {
    fun register(window: Window?, listener: KeyboardVisibilityListener) {
        KeyBoardDetectorCompat.observeHeightChange(window, KeyboardHeightListener { height ->
            if (height > 0) listener.onKeyboardShown(height) else listener.onKeyboardHidden(0)
        }, listener, null)
    }
}
