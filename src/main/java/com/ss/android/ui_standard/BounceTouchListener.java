/*
 * Turns a view's touch phases into two optional callbacks: a press hook on the first touch, and a
 * release hook when the gesture ends or is cancelled. Each handled phase is logged under the
 * bounceWhenPressed tag before its callback runs.
 */
package com.ss.android.ui_standard;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function0;

import logging.Logger;

// Calls onPressed on ACTION_DOWN and onReleased on ACTION_UP or ACTION_CANCEL; never consumes the event
public final class BounceTouchListener implements View.OnTouchListener {
    public final Function0 onPressed;
    public final Function0 onReleased;

    public BounceTouchListener(Function0 onPressed, Function0 onReleased) {
        this.onPressed = onPressed;
        this.onReleased = onReleased;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Function0 pressed = this.onPressed;
        Function0 released = this.onReleased;
        // getAction is used rather than getActionMasked, so secondary-finger down and up events
        // carry pointer-index bits and fall to default with no callback.
        switch(event.getAction()) {
        case 0:
            Logger.instance.d("bounceWhenPressed", "ACTION_DOWN");
            if (pressed != null) {
                pressed.invoke();
            }
            break;
        case 1:
        case 3:
            Logger.instance.d("bounceWhenPressed", "ACTION_UP or ACTION_CANCEL");
            if (released != null) {
                released.invoke();
            }
        // Case 1 and case 3 fall through to here after the release callback, so the handled phases
        // still return false.
        case 2:
        default:
            return false;
        }
        return false;
    }
}
