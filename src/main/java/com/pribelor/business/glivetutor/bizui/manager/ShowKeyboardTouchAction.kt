/*
 * Replays the stored down event on the keyboard manager's edit text and returns whether the view
 * handled it.
 */
package com.pribelor.business.glivetutor.bizui.manager

import android.view.MotionEvent

internal class ShowKeyboardTouchAction(
    private val manager: KeyboardManager,
    private val downEvent: MotionEvent
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return manager.editText.onTouchEvent(downEvent)
    }
}
