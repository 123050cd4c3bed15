// Stand-in for the Teldalix on-device engine SDK's entry (outside SDK, not served): hands an app-log
// event to a host.
package com.bytedance.pitaya.api;

import com.bytedance.pitaya.api.bean.PTYApplogEvent;

public final class c_2 {
    private c_2() {
    }

    public static void b(e_2 host, PTYApplogEvent event) {
        host.onAppLogEvent(event.eventName, event.args);
    }
}
