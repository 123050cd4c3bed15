/*
 * Finishes a synthetic tap on the keyboard manager's edit text. It hides the cursor, drops and
 * retakes focus, then sends an ACTION_UP at the stored coordinates using the stored down time, and
 * finally runs the optional onShown hook.
 */
package com.pribelor.business.glivetutor.bizui.manager

import android.os.SystemClock
import android.view.MotionEvent

internal class ShowKeyboardCallback(
    private val manager: KeyboardManager,
    private val downTime: Long,
    private val x: Float,
    private val y: Float,
    private val onShown: (() -> Unit)?
) : Function0<Unit> {
    override fun invoke() {
        manager.editText.isCursorVisible = false
        manager.editText.clearFocus()
        manager.editText.requestFocus()
        val up = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0)
        manager.editText.onTouchEvent(up)
        onShown?.invoke()
    }
}
