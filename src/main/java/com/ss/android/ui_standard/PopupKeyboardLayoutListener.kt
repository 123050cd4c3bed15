package com.ss.android.ui_standard

import android.graphics.Rect
import android.view.ViewTreeObserver
import com.bytedance.common.utility.UIUtils

class PopupKeyboardLayoutListener(private val owner: PopupWindowKeyboardChangeUtils): ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val popupView = owner.popupContentView ?: return
        val rect = Rect()
        popupView.getWindowVisibleDisplayFrame(rect)

        // keyboardHeight keeps the largest bottom seen so far, which is the baseline with no
        // keyboard.
        val bottom = rect.bottom
        if (bottom > owner.keyboardHeight) {
            owner.keyboardHeight = bottom
        }

        // The keyboard counts as shown when the visible area shrinks by more than a quarter of the screen.
        val dh = owner.keyboardHeight - bottom
        // Example: screen 2000, baseline 2000, bottom 1200 gives dh 800 > 500, so the keyboard is
        // visible and 800 is reported.
        val isKeyboardVisible = dh > UIUtils.getScreenHeight(owner.activity) / 4
        val dValue = if (!isKeyboardVisible) 0 else dh
        // Runs on every layout pass, not only when visibility changes.
        owner.listener.onSelectionChanged(dValue, isKeyboardVisible)
    }
}
