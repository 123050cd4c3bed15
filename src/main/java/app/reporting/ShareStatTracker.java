package app.reporting;

import android.util.Log;

/** Reports how long the share code took to load its images. */
public final class ShareStatTracker {
    private ShareStatTracker() {
    }

    /** When the current share started, in milliseconds; 0 until a share sets it. */
    public static long startTime;

    /** Logs a share's result code and how long it took. */
    public static void reportResult(int result, long durationMs) {
        Log.i("ShareStat", "result " + result + " in " + durationMs + " ms");
    }

    public static void reportLoadResult(long durationMs, String url, boolean success) {
        Log.i("ShareStat", "load " + url + " " + (success ? "success" : "fail") + " in " + durationMs + " ms");
    }
}
