// Stand-in for the app-log SDK's keys for isolated data reporting
// (com.bytedance.applog.isolate.DataIsolateKey; outside SDK).
package com.bytedance.applog.isolate;

public enum DataIsolateKey {
    USER_ID
}
