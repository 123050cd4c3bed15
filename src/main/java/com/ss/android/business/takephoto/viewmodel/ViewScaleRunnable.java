/*
 * Runnable that animates its view's scale back to 1.0 on both axes over 200 ms, using a cubic
 * Bezier easing.
 */
package com.ss.android.business.takephoto.viewmodel;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.ss.android.ui_standard.animate.CubicBezierInterpolator;

public final class ViewScaleRunnable implements Runnable {
    public final View view;

    @Override
    public final void run() {
        ViewPropertyAnimator viewAnimator = this.view.animate();
        // ViewPropertyAnimator begins on its own once configured, so no start call is needed.
        if (viewAnimator != null) {
            viewAnimator.setInterpolator(new CubicBezierInterpolator(0.45, 0.0, 0.55));
            viewAnimator.scaleX(1.0F);
            viewAnimator.scaleY(1.0F);
            viewAnimator.setDuration(200L);
        }
    }

    public ViewScaleRunnable(View view) {
        this.view = view;
    }
}
