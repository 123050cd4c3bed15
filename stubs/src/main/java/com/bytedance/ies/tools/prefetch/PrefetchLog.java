// Stand-in for the prefetch SDK's log (outside SDK, no registry serves it): writes to Logcat.
package com.bytedance.ies.tools.prefetch;

import android.util.Log;

public final class PrefetchLog {
    private static final String TAG = "Prefetch";

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
