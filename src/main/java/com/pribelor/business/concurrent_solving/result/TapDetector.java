/*
 * Tracks one gesture. Action 0 records the start point and whether input was active, action 2
 * beyond the slop cancels the tap, and action 1 reports a tap if it is still pending and within
 * the slop. Actions 1 and 3 reset the state.
 */
package com.pribelor.business.concurrent_solving.result;

/**点击手势检测*/
public final class TapDetector {
    public final int touchSlop;
    public boolean pendingTap;
    public float downX;
    public float downY;

    public TapDetector(int touchSlop) {
        // A negative slop is stored as 0, so only zero movement counts as a tap.
        this.touchSlop = touchSlop < 0 ? 0 : touchSlop;
    }

    public final boolean isTapGesture(float rawX, float rawY, int action, boolean inputActive) {

        if (action == 0) {
            pendingTap = inputActive;
            downX = rawX;
            downY = rawY;
        }

        int defaultValue = ChatInputConfigs.defaultFlags;
        float deltaX = rawX - downX;
        float deltaY = rawY - downY;
        int slop = touchSlop;

        // Example: with slop 8, a release 6 px right and 9 px down is outside the slop, so it is
        // not a tap.
        boolean withinSlop = Math.abs(deltaX) <= slop && Math.abs(deltaY) <= slop;
        if (action == 2 && !withinSlop) {
            pendingTap = false;
        }

        boolean isTap = (action == 1 && pendingTap && withinSlop);

        if (action == 1 || action == 3) {
            pendingTap = false;
            downX = 0.0f;
            downY = 0.0f;
        }

        return isTap;
    }
}
