/*
 * Maps animation input to progress along a cubic Bezier with control points (gestureStartTension,
 * 0) and (gestureEndTension, 1). getInterpolation finds the first sampled t whose x reaches the
 * input and returns that t's y, resuming the search from lastIndex, so the search only moves
 * forward within one animation.
 */
package com.ss.android.common.utility.ui;

import android.graphics.PointF;
import android.view.animation.Interpolator;

// Cubic Bezier interpolator from (0, 0) to (1, 1); the curve is sampled at 4096 steps.
public final class CubicBezierInterpolator implements Interpolator {

    /**
     * Sample index where the previous search matched; it resets to 0 once a result snaps to 1.
     */
    public int lastIndex;
    public final PointF startControl = new PointF();
    public final PointF endControl = new PointF();

    public CubicBezierInterpolator(float gestureStartTension, float gestureEndTension) {
        startControl.x = gestureStartTension;
        startControl.y = 0.0f;
        endControl.x = gestureEndTension;
        endControl.y = 1.0f;
    }

    @Override
    public final float getInterpolation(float input) {
        int index = lastIndex;
        float t = input;

        // The scan starts at lastIndex, so an input smaller than the last one matches at once and
        // gets the earlier t again; if no sample reaches the input, t stays at 4095/4096.
        while (index < 4096) {
            t = 1.0f * (float) index / 4096.0F;
            double tValue = t;
            double startX = (double) startControl.x;
            double endX = (double) endControl.x;
            double oneMinusT = 1.0 - tValue;
            double tSquared = tValue * tValue;
            double oneMinusTSquared = oneMinusT * oneMinusT;
            double x = oneMinusTSquared * oneMinusT * 0.0 + oneMinusTSquared * 3.0 * tValue * startX
                    + oneMinusT * 3.0 * tSquared * endX + tSquared * tValue * 1.0;
            if (x >= (double) input) {
                lastIndex = index;
                break;
            }

            ++index;
        }

        double startY = (double) startControl.y;
        double endY = (double) endControl.y;
        double oneMinusT = 1.0 - (double) t;
        double tSquared = (double) t * (double) t;
        double oneMinusTSquared = oneMinusT * oneMinusT;
        // With the y controls fixed at 0 and 1, y = 3(1-t)t^2 + t^3; at t = 0.5 that is 0.375 +
        // 0.125 = 0.5.
        double y = oneMinusTSquared * oneMinusT * 0.0 + oneMinusTSquared * 3.0 * (double) t * startY
                + oneMinusT * 3.0 * tSquared * endY + tSquared * (double) t * 1.0;
        float result;
        if (y > 0.999) {
            lastIndex = 0;
            result = 1.0f;
        } else {
            result = (float) y;
        }

        return result;
    }
}
