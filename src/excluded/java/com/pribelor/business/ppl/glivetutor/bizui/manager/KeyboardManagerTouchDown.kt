/*
 * Replays a stored down event into the KeyboardManager's editText and returns whether the view
 * consumed it.
 */
package com.pribelor.business.ppl.glivetutor.bizui.manager

import android.view.MotionEvent

internal class KeyboardManagerTouchDown(manager: KeyboardManager, downEvent: MotionEvent) : () -> Boolean {

    private val manager: KeyboardManager = manager

    private val downEvent: MotionEvent = downEvent

    override fun invoke(): Boolean {
        return manager.editText.onTouchEvent(downEvent)
    }
}
