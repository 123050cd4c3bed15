// Stand-in for the account (sign-in) SDK's monitor (outside SDK, not served by any registry):
// its events; there is no monitor server, so they go to the log.
package com.bytedance.sdk.account.monitor;

import android.util.Log;

import org.json.JSONObject;

public final class AccountMonitorUtil {
    private AccountMonitorUtil() {
    }

    public static void onEventV3(String event, JSONObject params) {
        Log.d("AccountMonitorUtil", event + " " + params);
    }
}
