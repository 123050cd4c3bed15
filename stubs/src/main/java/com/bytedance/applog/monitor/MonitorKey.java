// Stand-in for the app-log SDK's monitored channels (com.bytedance.applog.monitor.MonitorKey;
// outside SDK): v3 events and log data are the ones the app's filters tell apart.
package com.bytedance.applog.monitor;

public enum MonitorKey {
    event_v3,
    log_data
}
