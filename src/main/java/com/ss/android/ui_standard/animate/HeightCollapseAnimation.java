/*
 * Collapses a view by shrinking its layout height from targetHeight toward zero as the animation
 * progresses, then hides it on the final frame.
 */
package com.ss.android.ui_standard.animate;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.recyclerview.widget.RecyclerView;

public final class HeightCollapseAnimation extends Animation {
    public final View view;
    public final int targetHeight;

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        ViewGroup.LayoutParams layoutParams;
        // On the last frame the view is set to GONE (8) instead of height 0, so its height stays
        // at the last value set.
        if (interpolatedTime == 1.0F) {
            this.view.setVisibility(8);
        } else {
            layoutParams = this.view.getLayoutParams();
            // Example: with targetHeight 200 and interpolatedTime 0.25, the height becomes 200 -
            // 50 = 150. The layout params must be non-null.
            layoutParams.height = this.targetHeight - (int)((float)this.targetHeight * interpolatedTime);
            this.view.requestLayout();
        }

    }

    @Override
    public final boolean willChangeBounds() {
        // Returning true tells the framework the view's bounds change during the animation.
        return true;
    }

    public HeightCollapseAnimation(RecyclerView view, int targetHeight) {
        super();
        this.view = view;
        this.targetHeight = targetHeight;
    }
}
