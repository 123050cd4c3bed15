/*
 * Reveals a view by growing its layout height from zero to targetHeight while fading its alpha in
 * step with progress.
 */
package com.ss.android.ui_standard.animate;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ViewFadeHeightAnimation extends Animation {
    public final View view;
    public final int targetHeight;

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
        if (interpolatedTime == 1.0F) {
            // On the final frame the height becomes WRAP_CONTENT (-2), so the view settles at its
            // natural size rather than the fixed target.
            layoutParams.height = -2;
        } else {
            // Example: with targetHeight 300 at interpolatedTime 0.5, the height is 150 and the
            // alpha is 0.5. The view must already have layout params.
            layoutParams.height = (int)((float)this.targetHeight * interpolatedTime);
        }

        this.view.setAlpha(interpolatedTime);
        this.view.requestLayout();
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }

    public ViewFadeHeightAnimation(View view, int targetHeight) {
        super();
        this.view = view;
        this.targetHeight = targetHeight;
    }
}
