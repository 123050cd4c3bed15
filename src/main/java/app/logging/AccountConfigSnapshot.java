package app.logging;

import logging.Logger;

/**
 * The device registration's log lines, written through the app's logger under one tag.
 */
public final class AccountConfigSnapshot {
    private static final String TAG = "DeviceRegister";

    private AccountConfigSnapshot() {
    }

    public static void info(String msg) {
        Logger.i(TAG, msg, null);
    }

    public static void warn(String msg, Throwable tr) {
        Logger.w(TAG, msg, tr);
    }
}
