// Stand-in for the crash SDK's crash kinds (com.bytedance.crash.CrashType; outside SDK, not served
// by any registry). ALL registers a callback for every kind.
package com.bytedance.crash;

public enum CrashType {
    LAUNCH,
    JAVA,
    NATIVE,
    NATIVE_CUSTOMIZE,
    ANR,
    DART,
    ALL
}
