/*
 * Throttles animation updates. optimizer returns true, meaning skip, when the given time falls
 * less than a minimum gap after the last accepted update; otherwise it records that time. The gap
 * is recomputed whenever the frame rate argument changes.
 */
package com.airbnb.lottie.opt;

/**
 * 动画智能帧优化器
 * 两次更新间隔小于最小间隔时跳过更新；最小间隔按帧率与是否低端设备取 16/32/48ms
 */
public class IntelligentFrameRateOptimizer {

    private float frameRate = -1;
    private long lastUpdateTimeNanos = -1;
    private long updateMinGapNanos = 16000000;

    private void init(float rate) {
        frameRate = rate;

        long updateMinGapMillis = 32;
        if (frameRate >= 24) {
            updateMinGapMillis = OptConfig.Settings.isLowDevice ? 32 : 16;
        } else {
            updateMinGapMillis = OptConfig.Settings.isLowDevice ? 48 : 32;
        }

        updateMinGapNanos = updateMinGapMillis * 1000000;
    }

    public boolean optimizer(float frameRate, long frameDurationNanos) {
        if (this.frameRate != frameRate) {
            init(frameRate);
        }

        // lastUpdateTimeNanos starts at -1, so the first call passes. Example: with a 16 ms gap
        // and the last update at 100 ms, a call at 110 ms is skipped and leaves the last time
        // unchanged.
        if (lastUpdateTimeNanos > 0) {
            if ((frameDurationNanos - lastUpdateTimeNanos) < updateMinGapNanos) {
                // skip update
                return true;
            }
        }

        lastUpdateTimeNanos = frameDurationNanos;
        return false;
    }
}
