/*
 * Adjusts the source search screen when the soft keyboard appears or disappears. When the keyboard
 * shows, it centres the empty-state layout vertically and pads the bottom barrier by the keyboard
 * height. When the keyboard hides, it moves the empty layout up to a bias of 0.3 and removes that
 * padding. Views are looked up through the activity's cached-view lookup on each event.
 */
package com.pribelor.business.fullpage.addsources;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvenia.android.h.intelligence.R;
import com.ss.android.common.utility.keyboard.KeyboardVisibilityListener;
import com.ss.android.common.utility.ui.PaddingUtils;

public final class SourceSearchKeyboardListener implements KeyboardVisibilityListener {
    public final SourceSearchActivity activity;

    public SourceSearchKeyboardListener(SourceSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardShown(int height) {
        // The empty layout is optional; when it is missing, only the padding step runs.
        ConstraintLayout layoutEmpty = (ConstraintLayout)this.activity.findCachedView(R.id.layoutEmpty);
        if (layoutEmpty != null) {
            ConstraintLayout emptyLayout = (ConstraintLayout)this.activity.findCachedView(R.id.layoutEmpty);
            ViewGroup.LayoutParams layoutParams = emptyLayout == null ? null : emptyLayout.getLayoutParams();
            // Only ConstraintLayout params carry a vertical bias; for other params the cast yields
            // null and no bias is set.
            ConstraintLayout.LayoutParams constraintLayout$LayoutParams0 = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams)layoutParams : null;
            if (constraintLayout$LayoutParams0 != null) {
                constraintLayout$LayoutParams0.verticalBias = 0.5f;
            }

            // Setting the params again makes the view lay out with the new bias.
            layoutEmpty.setLayoutParams(constraintLayout$LayoutParams0);
        }

        // The padding equals the reported keyboard height; for example, a height of 800 gives a
        // bottom padding of 800.
        PaddingUtils.setBottomPadding(height, this.activity.findCachedView(R.id.bottomBarrier));
    }

    @Override
    public void onKeyboardHidden(int height) {
        ConstraintLayout layoutEmpty = (ConstraintLayout)this.activity.findCachedView(R.id.layoutEmpty);
        if (layoutEmpty != null) {
            ConstraintLayout emptyLayout = (ConstraintLayout)this.activity.findCachedView(R.id.layoutEmpty);
            ViewGroup.LayoutParams layoutParams = emptyLayout == null ? null : emptyLayout.getLayoutParams();
            ConstraintLayout.LayoutParams constraintLayout$LayoutParams0 = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams)layoutParams : null;

            if (constraintLayout$LayoutParams0 != null) {
                constraintLayout$LayoutParams0.verticalBias = 0.3f;
            }

            // Setting the params again makes the view lay out with the raised bias.
            layoutEmpty.setLayoutParams(constraintLayout$LayoutParams0);
        }

        // Padding is reset to 0 to undo the shift made when the keyboard showed; the height passed
        // in here is ignored.
        PaddingUtils.setBottomPadding(0, this.activity.findCachedView(R.id.bottomBarrier));
    }
}
