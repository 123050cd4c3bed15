package app.logging;

import logging.Logger2;

/**
 * The device registration's log lines, written through the app's logger under one tag.
 */
public final class AccountConfigSnapshot {
    private static final String TAG = "DeviceRegister";

    private AccountConfigSnapshot() {
    }

    public static void info(String msg) {
        Logger2.i(TAG, msg, null);
    }

    public static void warn(String msg, Throwable tr) {
        Logger2.w(TAG, msg, tr);
    }
}
