/*
 * Runnable that expands the select-history activity's bottom sheet when it runs.
 */
package com.pribelor.business.solving.history.select;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class ExpandBottomSheetRunnable implements Runnable {
    public final SelectHistoryActivity activity;

    public ExpandBottomSheetRunnable(SelectHistoryActivity selectHistoryActivity) {
        this.activity = selectHistoryActivity;
    }

    @Override
    public final void run() {
        BottomSheetBehavior<View> bottomSheetBehavior = this.activity.getBottomSheetBehavior();
        // Does nothing if the activity has no behaviour yet.
        if (bottomSheetBehavior != null) {
            // 3 is BottomSheetBehavior.STATE_EXPANDED.
            bottomSheetBehavior.setState(3);
        }
    }
}
