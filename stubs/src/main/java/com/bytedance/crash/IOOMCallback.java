// Stand-in for the crash SDK's out-of-memory callback (com.bytedance.crash.IOOMCallback; outside SDK).
package com.bytedance.crash;

public interface IOOMCallback {
    void onCrash(CrashType type, Throwable throwable, Thread thread, long requestId);
}
