/*
 * Detects the soft keyboard from layout changes and tells listeners when it opens or closes. The
 * helper registers itself on the view's tree observer at construction, and after each layout pass
 * it compares the root view height with the visible window frame height. Listeners are added
 * straight into the public list, and null entries are skipped.
 */
package com.ss.android.business.appscore.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public boolean keyboardVisible;
    public final List<SoftKeyboardStateListener> listeners = new LinkedList<>();

    public SoftKeyboardStateHelper(View view) {
        this.view = view;
        this.keyboardVisible = false;
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        final Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r);
        final int screenHeight = view.getRootView().getHeight();

        // r.bottom is the position above soft keypad or device button.
        // if keypad is shown, the rect.bottom is smaller than that before.
        final int keypadHeight = screenHeight - (r.bottom - r.top);

        // Listeners hear only about state changes, not every layout pass. A height of exactly 100
        // matches neither branch, so the current state is kept.
        if (!keyboardVisible && keypadHeight > 100) {
            keyboardVisible = true;
            for (SoftKeyboardStateListener listener : listeners) {
                if (null != listener) {
                    listener.onSoftKeyboardOpened(keypadHeight);
                }
            }
        } else if (keyboardVisible && keypadHeight < 100) {
            keyboardVisible = false;
            for (SoftKeyboardStateListener listener : listeners) {
                if (null != listener) {
                    listener.onSoftKeyboardClosed();
                }
            }
        }
    }

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }
}
