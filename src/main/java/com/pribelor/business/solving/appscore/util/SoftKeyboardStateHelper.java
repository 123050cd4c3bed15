/*
 * Detects the soft keyboard opening and closing from layout changes of a root view. The
 * constructor registers the helper on the view tree. Each global layout then measures how much of
 * the root view lies outside the visible window frame. It flips keyboardVisible and calls every
 * non-null listener only when that gap crosses the threshold in the direction opposite to the
 * current flag.
 */
package com.pribelor.business.solving.appscore.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * ソフトキーボードの状態判断
 *
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public boolean keyboardVisible;
    public final List<SoftKeyboardStateListener> listeners = new LinkedList<>();

    public SoftKeyboardStateHelper(View activityRootView) {
        view = activityRootView;
        keyboardVisible = false;
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r);
        // Example: a root height of 2000 with a visible frame from 0 to 1200 gives 800, which
        // counts as opened. A gap of exactly 100 matches neither branch, so the state stays.
        int heightDiff = view.getRootView().getHeight() - (r.bottom - r.top);
        if (!keyboardVisible && heightDiff > 100) {
            keyboardVisible = true;
            for (SoftKeyboardStateListener listener : listeners) {
                if (listener != null) {
                    listener.onSoftKeyboardOpened(heightDiff);
                }
            }
        } else if (keyboardVisible && heightDiff < 100) {
            keyboardVisible = false;
            for (SoftKeyboardStateListener listener : listeners) {
                if (listener != null) {
                    listener.onSoftKeyboardClosed();
                }
            }
        }
    }

    public interface SoftKeyboardStateListener {
        //ソフトキーボードが表示された場合
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        //ソフトキーボードが隠れた場合
        void onSoftKeyboardClosed();
    }

}
