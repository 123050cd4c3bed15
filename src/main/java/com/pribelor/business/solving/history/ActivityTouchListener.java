/*
 * Touch listener whose interactive flag is fixed at construction. Returning true from onTouch
 * stops the event from reaching the view, so a new listener is needed to change behaviour.
 */
package com.pribelor.business.solving.history;

import android.view.MotionEvent;
import android.view.View;

public final class ActivityTouchListener implements View.OnTouchListener {
    public final boolean interactive;

    public ActivityTouchListener(boolean z) {
        this.interactive = z;
    }

    // Consumes every touch while not interactive.
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return !this.interactive;
    }
}
