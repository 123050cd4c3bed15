/*
 * Computes a top offset for the history gesture layout from the platform status bar height plus a
 * density-scaled margin, and keeps a shared static popup slot.
 */
package com.pribelor.business.glivetutor.tutorchat;

import android.widget.PopupWindow;

import com.pribelor.business.glivetutor.tutorchat.history.TutorChatHistoryGestureLayout;

import org.jetbrains.annotations.NotNull;

public final class GestureLayoutHelper {

    public static PopupWindow popupWindow;

    @NotNull
    public static final GestureLayoutHelper instance = new GestureLayoutHelper();

    // Status bar height plus a 2dp margin.
    public static int computeStatusBarOffset(TutorChatHistoryGestureLayout gestureLayout) {
        float density = gestureLayout.getResources().getDisplayMetrics().density;
        // A lookup result of 0 means the dimen was not found, and the offset is then only the
        // margin.
        int resIdByName = gestureLayout.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The margin is truncated: at density 2.75, 2dp gives 5 px, so with a 63 px bar the result
        // is 68.
        return ((int) (density * 2.0f)) + (resIdByName > 0 ? gestureLayout.getResources().getDimensionPixelSize(resIdByName) : 0);
    }
}
