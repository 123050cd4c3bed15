/*
 * Keyboard events from KeyboardDetector; wantKnowKeyboardState gates open/close calls, not height
 * changes.
 */
package com.ss.android.common.utility.ui

interface OnKeyboardStateChangeListener {
    fun onKeyboardOpened(keyboardHeight: Int)
    fun onKeyboardClosed()

    fun wantKnowKeyboardState(): Boolean
    fun onKeyboardHeightChanged(oldKeyboardLayout: Int, keyboardLayout: Int)
}
