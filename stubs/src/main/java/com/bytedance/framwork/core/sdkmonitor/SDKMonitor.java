// Stand-in for the SDK monitor of the APM SDK (com.bytedance.framwork.core.sdkmonitor.SDKMonitor;
// outside SDK, not served by any registry): an event handed to it is written to the log, as no
// monitoring server is reached from here.
package com.bytedance.framwork.core.sdkmonitor;

import android.util.Log;
import org.json.JSONObject;

public class SDKMonitor {
    public void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject extra) {
        Log.i("SDKMonitor", serviceName + " category=" + category + " metric=" + metric + " extra=" + extra);
    }
}
