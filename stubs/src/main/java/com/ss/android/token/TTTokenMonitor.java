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

    public static void monitorEvent(String event, JSONObject params) {
        sendEvent(event, params);
    }

    public static void onEvent(String event, JSONObject params) {
        sendEvent(event, params);
    }

    public static void reportSyriLorIssue(String host, String path, String message) {
        Log.d("TTTokenMonitor", "syrilor issue " + host + path + ": " + message);
    }

    public static void reportConsumerIssue(String path, String tsSign, String code, String message) {
        Log.d("TTTokenMonitor", "consumer issue " + path + " " + code + ": " + message);
    }

    public static void reportInvalidResponse(String path, String host, String logId, String message) {
        Log.d("TTTokenMonitor", "invalid response " + host + path + " " + logId + ": " + message);
    }

    /** The URL without its query and fragment. */
    public static String formatUrl(String url) {
        int end = url == null ? -1 : url.indexOf('?');
        return url == null ? null : end < 0 ? url : url.substring(0, end);
    }
}
