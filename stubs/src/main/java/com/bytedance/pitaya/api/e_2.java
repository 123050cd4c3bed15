// Stand-in for the Teldalix on-device engine SDK's default host (outside SDK, a native engine that no
// registry serves): no engine runs, so the host writes each app-log event it is given to the log
// under the tag "Teldalix".
package com.bytedance.pitaya.api;

import android.util.Log;

public final class e_2 {
    /** The default host. */
    public static final e_2 a = new e_2();

    private e_2() {
    }

    void onAppLogEvent(String eventName, String args) {
        Log.d("Teldalix", "event " + eventName + " " + args);
    }
}
