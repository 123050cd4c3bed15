/*
 * Uses companion only to fail with NullPointerException when it is null, then returns the
 * startTimer value from the ProfilingPerfUtils instance.
 */
package cyvidor;

public final class LatestValueUtils {
    public static Long getLatestValue(ProfilingPerfUtils.Companion companion) {
        companion.getClass();
        return ProfilingPerfUtils.getInstance().startTimer();
    }
}
