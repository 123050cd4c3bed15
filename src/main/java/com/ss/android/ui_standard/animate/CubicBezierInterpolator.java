/*
 * Eases animation progress along a cubic Bezier curve running from (0,0) to (1,1), with two
 * caller-given control points. For each input, Newton's method finds the curve parameter whose x
 * matches the input, and the method returns the curve's y at that parameter. The polynomial
 * coefficients live in the shared cubicA, cubicB and cubicC points, which each call overwrites.
 */
package com.ss.android.ui_standard.animate;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import org.jetbrains.annotations.NotNull;

public final class CubicBezierInterpolator implements Interpolator {
    @NotNull
    public final PointF controlPoint1;
    @NotNull
    public final PointF controlPoint2;
    @NotNull
    public final PointF cubicC;
    @NotNull
    public final PointF cubicB;
    @NotNull
    public final PointF cubicA;

    // Solves the curve's x for the input with Newton's method, then returns y at that parameter
    @Override
    public final float getInterpolation(float input) {
        float t = input;
        // Starts from t equal to the input and runs at most 13 Newton steps, stopping early once
        // x(t) is within 0.001 of the input.
        for (int i = 1; i < 14; i++) {
            // The x coefficients depend only on the control points, so recomputing them on each
            // pass gives the same values. Example: control points (0.25,0.25) and (0.75,0.75) give
            // a=0.75, b=0.75, c=-0.5. For input 0.5, x(0.5)=0.5, so the loop stops at once.
            this.cubicA.x = this.controlPoint1.x * 3;
            this.cubicB.x = (this.controlPoint2.x - this.controlPoint1.x) * 3 - this.cubicA.x;
            this.cubicC.x = 1 - this.cubicA.x - this.cubicB.x;
            float error = (this.cubicA.x + (this.cubicB.x + this.cubicC.x * t) * t) * t - input;
            if (Math.abs(error) < 0.001) {
                break;
            }
            // Newton update t -= x(t)-input divided by the derivative a + 2bt + 3ct².
            t -= error / (this.cubicA.x + (2 * this.cubicB.x + 3 * this.cubicC.x * t) * t);
        }

        // The same scheme with the y coordinates; in the example above, y(0.5)=0.5.
        this.cubicA.y = this.controlPoint1.y * 3;
        this.cubicB.y = 3 * (this.controlPoint2.y - this.controlPoint1.y) - this.cubicA.y;
        this.cubicC.y = 1 - this.cubicA.y - this.cubicB.y;
        return t * (this.cubicA.y + (this.cubicB.y + this.cubicC.y * t) * t);
    }

    public CubicBezierInterpolator(float x1, float y1, float x2, float y2) {
        PointF start = new PointF(x1, y1);
        PointF end = new PointF(x2, y2);
        this.controlPoint1 = start;
        this.controlPoint2 = end;
        this.cubicC = new PointF();
        this.cubicB = new PointF();
        this.cubicA = new PointF();
        // Only the x coordinates are range-checked, which keeps x(t) monotonic enough for the
        // solver. y values may leave [0,1] to overshoot.
        if (!(0.0F <= x1 && x1 <= 1.0F)) {
            throw new IllegalArgumentException("The start point X coordinate must be in the range [0, 1].".toString());
        }
        if (!(0.0F <= x2 && x2 <= 1.0F)) {
            throw new IllegalArgumentException("The end point X coordinate must be in the range [0, 1].".toString());
        }
    }

    public CubicBezierInterpolator(double x1, double y1, double x2) {
        // The second control point's y is fixed at 1.0, and the doubles are narrowed to float.
        this((float) x1, (float) y1, (float) x2, (float) 1.0);
    }

    public static final class Companion {
    }
}
