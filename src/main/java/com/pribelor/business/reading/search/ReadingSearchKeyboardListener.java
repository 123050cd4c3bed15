/*
 * Moves the search screen's empty and error layouts and its bottom barrier as the soft keyboard
 * appears and disappears. When the keyboard shows, both layouts get vertical bias 0.5 and the
 * barrier's bottom padding becomes the keyboard height. When it hides, the bias drops to 0.3 and
 * the padding goes back to 0. The two callbacks are identical apart from these values. Each layout
 * is fetched through the activity's view cache and skipped when absent.
 */
package com.pribelor.business.reading.search;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvenia.android.h.intelligence.R;
import com.ss.android.common.utility.keyboard.KeyboardVisibilityListener;
import com.ss.android.common.utility.ui.PaddingUtils;
import com.ss.android.ui_standard.widgets.ErrorStatusViewGroup;

public final class ReadingSearchKeyboardListener implements KeyboardVisibilityListener {
    /**
     * The activity whose view cache supplies every view these callbacks change. It is fixed for
     * the listener's lifetime.
     */
    public final ReadingSearchActivity activity;

    public ReadingSearchKeyboardListener(ReadingSearchActivity readingSearchActivity) {
        this.activity = readingSearchActivity;
    }

    /**
     * Runs when the keyboard closes. It raises both status layouts toward the top and removes the
     * padding added while the keyboard was open.
     */
    @Override
    public final void onKeyboardHidden(int keyboardHeight) {
        ConstraintLayout.LayoutParams errorParams;
        ConstraintLayout.LayoutParams emptyParams;
        ViewGroup.LayoutParams errorLayoutParams;
        ViewGroup.LayoutParams emptyLayoutParams;
        ConstraintLayout emptyLayout = (ConstraintLayout) this.activity.findCachedViewById(R.id.layoutEmpty);
        if (emptyLayout != null) {
            // A second cache lookup with the same id supplies the layout params that get edited.
            ConstraintLayout currentEmptyLayout = (ConstraintLayout) this.activity.findCachedViewById(R.id.layoutEmpty);
            if (currentEmptyLayout != null) {
                emptyLayoutParams = currentEmptyLayout.getLayoutParams();
            } else {
                emptyLayoutParams = null;
            }
            // The bias is set only when the params are ConstraintLayout params, which means the
            // layout sits directly inside a ConstraintLayout.
            if (emptyLayoutParams instanceof ConstraintLayout.LayoutParams) {
                emptyParams = (ConstraintLayout.LayoutParams) emptyLayoutParams;
            } else {
                emptyParams = null;
            }
            if (emptyParams != null) {
                // A vertical bias of 0.3 splits the free vertical space 30 to 70 above and below
                // the view. With 1000 px free, 300 px falls above it.
                emptyParams.verticalBias = 0.3f;
            }
            // Reassigning the params requests a new layout pass, so the changed bias takes effect
            // on screen.
            emptyLayout.setLayoutParams(emptyParams);
        }
        // The error layout gets the same bias as the empty layout, so both status views share one
        // position.
        ErrorStatusViewGroup errorLayout = (ErrorStatusViewGroup) this.activity.findCachedViewById(R.id.layoutError);
        if (errorLayout != null) {
            ErrorStatusViewGroup currentErrorLayout = (ErrorStatusViewGroup) this.activity.findCachedViewById(R.id.layoutError);
            if (currentErrorLayout != null) {
                errorLayoutParams = currentErrorLayout.getLayoutParams();
            } else {
                errorLayoutParams = null;
            }
            if (errorLayoutParams instanceof ConstraintLayout.LayoutParams) {
                errorParams = (ConstraintLayout.LayoutParams) errorLayoutParams;
            } else {
                errorParams = null;
            }
            if (errorParams != null) {
                errorParams.verticalBias = 0.3f;
            }
            errorLayout.setLayoutParams(errorParams);
        }
        // The padding is reset to 0 whatever keyboardHeight is passed, since nothing has to clear
        // a hidden keyboard.
        PaddingUtils.setBottomPadding(0, this.activity.findCachedViewById(R.id.bottomBarrier));
    }

    /**
     * Runs when the keyboard opens. It centres both status layouts and pads the barrier by the
     * keyboard's height.
     */
    @Override
    public final void onKeyboardShown(int keyboardHeight) {
        ConstraintLayout.LayoutParams errorParams;
        ConstraintLayout.LayoutParams emptyParams;
        ViewGroup.LayoutParams errorLayoutParams;
        ViewGroup.LayoutParams emptyLayoutParams;
        ConstraintLayout emptyLayout = (ConstraintLayout) this.activity.findCachedViewById(R.id.layoutEmpty);
        if (emptyLayout != null) {
            ConstraintLayout currentEmptyLayout = (ConstraintLayout) this.activity.findCachedViewById(R.id.layoutEmpty);
            if (currentEmptyLayout != null) {
                emptyLayoutParams = currentEmptyLayout.getLayoutParams();
            } else {
                emptyLayoutParams = null;
            }
            if (emptyLayoutParams instanceof ConstraintLayout.LayoutParams) {
                emptyParams = (ConstraintLayout.LayoutParams) emptyLayoutParams;
            } else {
                emptyParams = null;
            }
            if (emptyParams != null) {
                // A bias of 0.5 centres the view in its free space. With 1000 px free, 500 px sits
                // above it and 500 px below.
                emptyParams.verticalBias = 0.5f;
            }
            emptyLayout.setLayoutParams(emptyParams);
        }
        ErrorStatusViewGroup errorLayout = (ErrorStatusViewGroup) this.activity.findCachedViewById(R.id.layoutError);
        if (errorLayout != null) {
            ErrorStatusViewGroup currentErrorLayout = (ErrorStatusViewGroup) this.activity.findCachedViewById(R.id.layoutError);
            if (currentErrorLayout != null) {
                errorLayoutParams = currentErrorLayout.getLayoutParams();
            } else {
                errorLayoutParams = null;
            }
            if (errorLayoutParams instanceof ConstraintLayout.LayoutParams) {
                errorParams = (ConstraintLayout.LayoutParams) errorLayoutParams;
            } else {
                errorParams = null;
            }
            if (errorParams != null) {
                errorParams.verticalBias = 0.5f;
            }
            // As in the hidden case, setting the params again is what makes the new bias apply.
            errorLayout.setLayoutParams(errorParams);
        }
        // The padding equals the reported keyboard height. An 800 px keyboard gives the barrier
        // view 800 px of bottom padding, which onKeyboardHidden sets back to 0.
        PaddingUtils.setBottomPadding(keyboardHeight, this.activity.findCachedViewById(R.id.bottomBarrier));
    }
}
