// Stand-in for the token SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// sends the token SDK's monitor events; there is no monitor server, so they go to the log.
package com.ss.android.token;

import android.util.Log;

import org.json.JSONObject;

public final class TTTokenMonitor {
    private TTTokenMonitor() {
    }

    public static void sendEvent(String event, JSONObject params) {
        Log.d("TTTokenMonitor", event + " " + params);
    }
}
