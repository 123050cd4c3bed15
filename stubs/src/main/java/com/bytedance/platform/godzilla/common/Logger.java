// Stand-in for the crash-protection SDK's logger (com.bytedance.platform.godzilla.common.Logger;
// outside SDK, not served by any registry). The app calls it only with no message: it logs nothing.
package com.bytedance.platform.godzilla.common;

public final class Logger {
    private Logger() {
    }

    public static void a() {
    }
}
