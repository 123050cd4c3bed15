package app.reporting;

import android.util.Log;

/** Reports how long the share code took to load its images. */
public final class ShareStatTracker {
    private ShareStatTracker() {
    }

    public static void reportLoadResult(long durationMs, String url, boolean success) {
        Log.i("ShareStat", "load " + url + " " + (success ? "success" : "fail") + " in " + durationMs + " ms");
    }
}
