// Stand-in for the crash SDK's crash callback (com.bytedance.crash.ICrashCallback; outside SDK).
package com.bytedance.crash;

public interface ICrashCallback {
    void onCrash(CrashType type, String message, Thread thread);
}
