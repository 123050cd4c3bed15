/*
 * Computes fling and fixed-length scroll motion: fling turns a velocity into a duration and a
 * target clamped to [0, maxX] by [0, maxY], while startScroll takes offset and duration directly.
 * Both record the start time, set mode (1 fling, 0 startScroll) and clear finished; the public
 * fields carry the resulting state. Spline tables and the default interpolator are built once in
 * static initialisers.
 */
package ui.scroll;

import android.content.Context;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public final class FlingScroller {

    /**
     * About 2.358; fling takes its duration exponent 1/(D-1) and distance exponent D/(D-1) from
     * it.
     */
    public static final float DECELERATION_RATE = (float) (Math.log(0.78) / Math.log(0.9));

    public static final  float[] VISCOUS_VALUES = new float[101];
    public static final float[] VISCOUS_POSITIONS = new float[101];
    public final Interpolator interpolator;
    public final float scrollFriction = ViewConfiguration.getScrollFriction();
    public final float flingDeceleration;
    public final float physicalCoeff;

    /**
     * When true, a fling started before the previous one finishes can inherit its remaining speed.
     */
    public final boolean flywheel;

    public float velocity;

    public float currVelocity;

    public float durationReciprocal;
    public float lastX;
    public float lastY;

    /**
     * Starts true, so a first fling never takes the flywheel branch.
     */
    public boolean finished = true;
    public long startTime;
    public int duration;
    public int startX;
    public int startY;
    public int finalX;
    public int finalY;
    public int currX;
    public int currY;

    // Precomputes the spline position and time tables by bisection.
    static {
        // Fills 101 samples at steps of 0.01. x_min and y_min are not reset per sample: alpha only
        // grows and both curves rise monotonically, so the previous lower bound stays below the
        // next solution and shortens the search.
        float x_min = 0.0f;
        float y_min = 0.0f;
        for (int i = 0; i < 100; i++) {
            float alpha = i / 100.0f;
            float x_max = 1.0f;
            float y_max = 1.0f;
            // Bisects the curve parameter until the first curve is within 1e-5 of alpha, then
            // stores the second curve at that parameter. For alpha 0.5 the first midpoint 0.5
            // gives 0.321875, below alpha, so the lower bound moves to 0.5.
            while (true) {
                float x = x_min + ((x_max - x_min) / 2.0f);
                float coef = 3.0f * x * (1.0f - x);
                float tx = ((1.0f - x) * 0.175f + (x * 0.35000002f)) * coef + (x * x * x);
                if (Math.abs(tx - alpha) < 1.0E-5d) {
                    VISCOUS_POSITIONS[i] = (((1.0f - x) * 0.5f + x) * coef) + (x * x * x);
                    break;
                } else if (tx > alpha) {
                    x_max = x;
                } else {
                    x_min = x;
                }
            }
            // Same search with the two curves swapped, so the tables sample mappings that are
            // inverses of each other.
            while (true) {
                float y = y_min + ((y_max - y_min) / 2.0f);
                float coef2 = 3.0f * y * (1.0f - y);
                float dy = ((1.0f - y) * 0.5f + (y * 1.0f)) * coef2 + (y * y * y);
                if (Math.abs(dy - alpha) < 1.0E-5d) {
                    VISCOUS_VALUES[i] = (((1.0f - y) * 0.175f + (y * 0.35000002f)) * coef2) + (y * y * y);
                    break;
                } else if (dy > alpha) {
                    y_max = y;
                } else {
                    y_min = y;
                }
            }
        }
        // Alpha 1.0 is never sampled by the loop; both curves end at 1, so the last entries are
        // set directly.
        VISCOUS_VALUES[100] = 1.0f;
        VISCOUS_POSITIONS[100] = 1.0f;
    }

    /**
     * Default interpolator: rises slowly until input 1/8, then eases toward 1; only positive
     * results get the offset, so input 0 stays exactly 0.
     */
    public static final class ViscousFluidInterpolator implements Interpolator {

        public static final float VISCOUS_FLUID_SCALE = 8.0f;
        public static final float normalization;
        public static final float VISCOUS_FLUID_OFFSET;

        @Override
        public final float getInterpolation(float input) {
            float interpolated = viscousFluid(input) * normalization;
            if (interpolated > 0.0f) {
                return interpolated + VISCOUS_FLUID_OFFSET;
            }
            return interpolated;
        }

        public static float viscousFluid(float x) {
            float x2 = x * VISCOUS_FLUID_SCALE;
            if (x2 < 1.0f) {
                x2 -= 1.0f - ((float) Math.exp(-x2));
            } else {
                x2 = 0.36787945f + (1.0f - ((float) Math.exp(1.0f - x2))) * 0.63212055f;
            }
            return x2;
        }

        static {
            // viscousFluid(1) is about 0.99942, so normalization is about 1.00058; the offset
            // absorbs the float rounding left in their product.
            normalization = 1.0f / viscousFluid(1.0f);
            VISCOUS_FLUID_OFFSET = 1.0f - (normalization * viscousFluid(1.0f));
        }
    }

    public int minX;
    public int maxX;
    public int minY;
    public int maxY;
    public int distance;

    public final void fling(int startX, int startY, int velocityX, int velocityY, int maxX, int maxY) {
        // Carry the remaining velocity over when flinging again in the same direction
        if (this.flywheel && !this.finished) {
            // Current speed of the running motion: currVelocity in fling mode, otherwise velocity
            // minus flingDeceleration times elapsed milliseconds over 2000.
            float startXc;
            int m1 = this.mode;
            if (m1 == 1) {
                startXc = this.currVelocity;
            } else {
                float time = (int) (AnimationUtils.currentAnimationTimeMillis() - this.startTime);
                startXc = this.velocity - ((time * this.flingDeceleration) / 2000.0f);
            }
            // Direction comes from the previous start-to-final offset, read before the assignments
            // below overwrite startX, finalX and the Y fields.
            float oldVelocityX = this.finalX - this.startX;
            float oldVelocityY = this.finalY - this.startY;
            float mag = (float) Math.hypot(oldVelocityX, oldVelocityY);
            float dirX = oldVelocityX / mag;
            float dirY = oldVelocityY / mag;
            float newVelX = dirX * startXc;
            float newVelY = dirY * startXc;
            // Carried speed is added only when both axes point the same way as the new fling; a
            // reversal on either axis leaves the new velocity unchanged.
            if (Math.signum(velocityX) == Math.signum(newVelX) && Math.signum(velocityY) == Math.signum(newVelY)) {
                velocityX = (int) (velocityX + newVelX);
                velocityY = (int) (velocityY + newVelY);
            }
        }
        float velocityMagnitude;
        this.mode = 1;
        this.finished = false;
        velocityMagnitude = (float) Math.hypot(velocityX, velocityY);
        this.velocity = velocityMagnitude;
        // With r = 0.35|v| / (scrollFriction * physicalCoeff), duration is r^(1/(D-1)) seconds in
        // milliseconds and the distance below is scrollFriction * physicalCoeff * r^(D/(D-1)); r =
        // 1 gives 1000 ms. Zero velocity makes the log negative infinity, so both come out 0.
        double l = Math.log((INFLEXION * Math.abs(velocityMagnitude)) / (this.scrollFriction * this.physicalCoeff));
        this.duration = (int) (Math.exp(l / (DECELERATION_RATE - 1.0d)) * 1000.0d);
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;
        // A zero speed would make these ratios 0/0; using 1 avoids NaN, and the zero distance
        // keeps the target at the start.
        float coeffX = velocityMagnitude == 0.0f ? 1.0f : velocityX / velocityMagnitude;
        float coeffY = velocityMagnitude == 0.0f ? 1.0f : velocityY / velocityMagnitude;

        double totalDistance = this.scrollFriction * this.physicalCoeff * Math.exp((DECELERATION_RATE / (DECELERATION_RATE - 1.0d)) * Math.log((INFLEXION * Math.abs(velocityMagnitude)) / (this.scrollFriction * this.physicalCoeff)));
        this.distance = (int) (Math.signum(velocityMagnitude) * totalDistance);
        this.minX = 0;
        this.maxX = maxX;
        this.minY = 0;
        this.maxY = maxY;
        // The target is start plus the distance along the velocity direction, clamped to [0, max]:
        // startX 100 moving left by 300 lands at 0, not -200.
        int currentX = this.startX + ((int) Math.round(coeffX * totalDistance));
        int currentX2 = Math.min(currentX, this.maxX);
        this.finalX = Math.max(currentX2, this.minX);
        int currentY = this.startY + ((int) Math.round(coeffY * totalDistance));
        int currentY2 = Math.min(currentY, this.maxY);
        this.finalY = Math.max(currentY2, this.minY);
    }

    public int mode;
    private static final float INFLEXION = 0.35f;

    /**
     * Both physical constants scale with screen density through ppi = density * 160;
     * flingDeceleration uses the scroll friction, physicalCoeff a fixed 0.84 factor.
     */
    public FlingScroller(Context context, Interpolator interpolator, boolean flywheel) {
        this.interpolator = interpolator == null ? new ViscousFluidInterpolator() : interpolator;
        float ppi = context.getResources().getDisplayMetrics().density * 160.0f;
        this.flingDeceleration = ppi * 386.0878f * ViewConfiguration.getScrollFriction();
        this.flywheel = flywheel;
        this.physicalCoeff = ppi * 386.0878f * 0.84f;
    }

    /**
     * Scrolls from origin 0,0 to dx,dy; durationReciprocal precomputes 1/duration, which is
     * infinite when duration is 0.
     */
    public final void startScroll(int dx, int dy, int duration) {
        this.mode = 0;
        this.finished = false;
        this.duration = duration;
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = 0;
        this.startY = 0;
        this.finalX = this.startX + dx;
        this.finalY = this.startY + dy;
        this.lastX = dx;
        this.lastY = dy;
        this.durationReciprocal = 1.0f / this.duration;
    }
}
