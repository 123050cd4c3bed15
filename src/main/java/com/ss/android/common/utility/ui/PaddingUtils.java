/*
 * Setters that change one side of a view's padding, most of them ignoring a null view. Some go
 * through UIUtils.updatePadding with -3 for the untouched sides; the others call setPadding with
 * the view's current values for those sides.
 */
package com.ss.android.common.utility.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.common.utility.UIUtils;
import com.ss.android.ui_standard.card.ShadowCardView;

/**
 * PaddingUtils
 */
public final class PaddingUtils {

    public static final void setLeftPadding(int left, View v) {
        if (v != null) {
            UIUtils.updatePadding(v, left, -3, -3, -3);
        }
    }

    public static final void setTopPadding(int top, View v) {
        if (v != null) {
            // The other three sides are read back from the view so only top changes.
            v.setPadding(v.getPaddingLeft(), top, v.getPaddingRight(), v.getPaddingBottom());
        }
    }

    public static final void setBottomPadding(int bottom, View v) {
        if (v != null) {
            UIUtils.updatePadding(v, -3, -3, -3, bottom);
        }
    }

    public static final void setLeftPaddingLayout(int left, ConstraintLayout v) {
        if (v != null) {
            v.setPadding(left, v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom());
        }
    }

    public static final void setBottomPaddingLayout(int bottom, ConstraintLayout v) {
        if (v != null) {
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottom);
        }
    }

    public static final void setTopPaddingCompat(int top, View v ) {
        if (v != null) {
            UIUtils.updatePadding(v, -3, top, -3, -3);
        }
    }

    public static final void setRightPaddingCard(int right, ShadowCardView v) {
        // Unlike every other setter here, this one has no null check, so v must be non-null.
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), right, v.getPaddingBottom());
    }

}
