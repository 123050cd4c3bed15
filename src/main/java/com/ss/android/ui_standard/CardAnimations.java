/*
 * Builds card scale animators whose per-frame values go to a ScaleUpdateListener bound to the
 * card.
 */
package com.ss.android.ui_standard;

import android.animation.ValueAnimator;

import androidx.cardview.widget.CardView;

import com.ss.android.common.utility.ui.CubicBezierInterpolator;

public final class CardAnimations {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
    }

    /**
     * Animates a float from start to finish over 1000 ms, eased by a Bezier interpolator; the
     * animator is returned unstarted, so the caller must start it.
     */
    public static ValueAnimator createBounceAnimator(CardView view, float start, float finish) {
      ValueAnimator bounceAnimator = ValueAnimator.ofFloat(start, finish);
      bounceAnimator.setInterpolator(new CubicBezierInterpolator(.5F, .5F));
      bounceAnimator.addUpdateListener(new ScaleUpdateListener(view));
      bounceAnimator.setDuration(1000L);
      return bounceAnimator;
    }
}
