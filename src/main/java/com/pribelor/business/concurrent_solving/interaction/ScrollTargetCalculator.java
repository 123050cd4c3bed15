/*
 * Gives a scroll target for a touch in the lower chat area, or null.
 */
package com.pribelor.business.concurrent_solving.interaction;

public final class ScrollTargetCalculator {
    public static Integer computeScrollTarget(float touchY, int firstVisibleTop, int chatHeight) {
        if (touchY <= 0f || chatHeight <= 0) return null;
        int threshold = chatHeight / 5;
        // Example: height 500 gives a step of 100. A touch at 450 with top 0 is at least 300
        // below, so the target is 350.
        if (touchY - firstVisibleTop < threshold * 3) return null;
        int target = (int) touchY - threshold;
        return target < 0 ? 0 : target;
    }
}
