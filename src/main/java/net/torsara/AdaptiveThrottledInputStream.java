/*
 * Throttles reads by sleeping for part of each targetIntervalMs window instead of capping bytes.
 * When markPosition is -1, the first read after a window expires does three things. It samples
 * this stream's rate and the device's receive rate at most once per second. Every two seconds it
 * runs a controller that nudges currentRatio within minRatio and maxRatio. Then it sleeps for the
 * rest of the window, less any earlier oversleep, and reads without a byte budget. With any other
 * markPosition, reads fall through to the parent's byte-limited path.
 */
package net.torsara;

import android.net.TrafficStats;

import java.io.IOException;
import java.io.InputStream;

import rate.RateTracker;

/**
 * 根据本流读取速率与整机接收速率之差，动态调整每个时间窗口内的睡眠比例
 */
public final class AdaptiveThrottledInputStream extends ThrottledInputStream {

    /**
     * The share of each window left for reading. The sleep is targetIntervalMs * (1 -
     * currentRatio), so a lower value throttles harder. It starts at 0.1 even when the constructor
     * raises minRatio.
     */
    public float currentRatio;
    public long lastRateTime;
    public long prevBytesRead;
    public long bytesRead;
    public final long rateIntervalMs = 1000;
    public final RateTracker bytesPerSecFilter = new RateTracker(0.1);
    public long lastAdjustTime;
    /**
     * Carries avgErr into the next controller step only when it lands inside the plus-or-minus
     * targetThreshold band; otherwise it is reset to zero.
     */
    public double accumulatedError;
    public double prevError;
    public final RateTracker totalRxFilter = new RateTracker(0.1);
    public long prevTotalRxBytes;
    public long sleepDebt;
    public final float midRatio;


    public final long adjustIntervalMs = 2000;
    public final int targetThreshold = 60;
    public final float stepSize = 0.1f;

    public float minRatio = 0.1f;
    public float maxRatio = 0.7f;

    public AdaptiveThrottledInputStream(InputStream stream, float minRatio, float maxRatio) {
        super(stream);

        currentRatio = 0.1f;

        // Validate range
        if (minRatio < maxRatio && minRatio >= 0 && minRatio < 1.0f) {
            this.minRatio = minRatio;
        }
        if (minRatio < maxRatio && maxRatio > 0 && maxRatio <= 1.0f) {
            this.maxRatio = maxRatio;
        }

        // Each bound is taken only when minRatio < maxRatio and that bound lies in range. For
        // example, (0.2, 0.9) gives midRatio 0.55, while (0.8, 0.5) keeps the defaults 0.1 and 0.7
        // and gives 0.4.
        midRatio = (this.minRatio + this.maxRatio) / 2;
    }

    @Override
    public int read(byte[] bytes, int offset, int len) throws IOException {

        if (markPosition == -1) {
            long currentTime = System.currentTimeMillis();
            // Debounce by the window interval
            if ((currentTime - windowStartMs) > targetIntervalMs) {
                // windowStartMs starts at 0, so the first read always enters this block.
                // lastRateTime is also 0 then, so that pass only seeds the byte baselines and does
                // not feed the filters.
                windowStartMs = currentTime;
                long deltaTime = currentTime - lastRateTime;
                if (deltaTime >= rateIntervalMs) {
                    double dt = (double) (deltaTime);
                    if (lastRateTime <= 0 || dt <= 0.0) {
                        lastRateTime = currentTime;
                        prevTotalRxBytes = TrafficStats.getTotalRxBytes();
                        prevBytesRead = bytesRead;
                    } else {
                        lastRateTime = currentTime;
                        long totalRxBytes = TrafficStats.getTotalRxBytes();
                        // Rates are bytes per millisecond, because dt is in milliseconds. For
                        // example, 50,000 bytes over 1,000 ms feeds 50.0 into the filter.
                        long deltaBytes = bytesRead - prevBytesRead;
                        long RxDelta = totalRxBytes - prevTotalRxBytes;
                        prevBytesRead = bytesRead;
                        prevTotalRxBytes = totalRxBytes;
                        // 记录本流的读取速率
                        bytesPerSecFilter.update(deltaBytes / dt);
                        // 记录整个机器的接收速率
                        totalRxFilter.update(RxDelta / dt);
                    }
                }
                // Update control loop (every 2s)
                long prevAdjustTime = lastAdjustTime;
                // The first pass only stamps lastAdjustTime, so the controller first acts about
                // two seconds later, once both filters have samples.
                if ((currentTime - prevAdjustTime) >= adjustIntervalMs) {
                    lastAdjustTime = currentTime;
                    if (prevAdjustTime != 0) {
                        double measured = bytesPerSecFilter.value;
                        double capacity = totalRxFilter.value;
                        // error is the device rate minus this stream's rate, and the controller
                        // acts on its change since the last step plus any carried error. Example:
                        // error moving from 100 to 130 with nothing carried gives avgErr 30. That
                        // is inside the band and above -30, so state 1 raises the ratio. An avgErr
                        // of 80 or -70 gives state -1. An avgErr of -45 gives state 0, which
                        // drifts the ratio toward midRatio.
                        double error = capacity - measured;
                        double avgSpan = (error - prevError);
                        prevError = error;
                        double avgErr = avgSpan + accumulatedError;
                        accumulatedError = 0.0;
                        int state = 0;
                        if (avgErr >= targetThreshold) {
                            // Above target → throttle harder
                            state = -1;
                        } else if (avgErr < -targetThreshold) {
                            // Far below target → also throttle harder
                            state = -1;
                        } else {
                            state = 0;
                            accumulatedError = avgErr;
                            if (avgErr > -targetThreshold / 2.0f) {
                                state = 1;
                            }
                        }
                        if (state > 0) {
                            // Double step while below the middle ratio
                            adjustRatio(currentRatio < midRatio ? stepSize * 2 : stepSize);
                        } else if (state < 0) {
                            // Double step down while above the middle ratio
                            adjustRatio(currentRatio > midRatio ? -stepSize * 2 : -stepSize);
                        } else {
                            // Move towards the middle ratio
                            adjustRatio(currentRatio < midRatio ? stepSize : -stepSize);
                        }
                    }
                }

                // Dynamic sleep time
                long sleepMs = (long) ((double) targetIntervalMs * (1.0f - currentRatio));
                // Example with targetIntervalMs 100 and currentRatio 0.3: sleepMs is 70. A debt of
                // 20 cuts the sleep to 50, and actually sleeping 58 ms leaves a new debt of 8. A
                // debt of 80 skips the sleep and leaves a debt of 10.
                if (sleepDebt >= sleepMs) {
                    sleepDebt -= sleepMs;
                } else {
                    // Subtract debt and sleep the remainder
                    if (sleepDebt > 0) {
                        sleepMs -= sleepDebt;
                        sleepDebt = 0;
                    }
                    if (sleepMs > 0) {
                        long before = System.currentTimeMillis();
                        try {
                            Thread.sleep(sleepMs);
                        } catch (InterruptedException e) {
                            throw new IOException(e);
                        }
                        long after = System.currentTimeMillis();
                        long sleptFor = after - before;
                        long extra = sleptFor - sleepMs;
                        if (extra > 0) {
                            // We overslept compensate next time
                            sleepDebt = extra;
                        }
                    }
                }
            }
            int ret = readUnthrottled(offset, bytes, len);
            if (ret != -1) {
                bytesRead += ret;
            }
            return ret;
        }
        return super.read(bytes, offset, len);
    }


    /**
     * Moves currentRatio by factor but bounces off a bound instead of sticking to it. At 0.7 =
     * maxRatio, a +0.2 step becomes -0.1 and gives 0.6; at 0.1 = minRatio, a -0.1 step becomes
     * +0.1. The result is then clamped on the side matching the final step's sign.
     */
    public void adjustRatio(float factor) {
        if (factor > 0) {
            if (currentRatio >= maxRatio) {
                // At the upper bound, step back down
                factor = -stepSize;
            }
        } else if (factor < 0) {
            if (currentRatio <= minRatio) {
                // At the lower bound, step back up
                factor = stepSize;
            }
        }
        currentRatio += factor;
        currentRatio = (factor > 0) ? Math.min(currentRatio, maxRatio) : Math.max(minRatio, currentRatio);
    }
}
