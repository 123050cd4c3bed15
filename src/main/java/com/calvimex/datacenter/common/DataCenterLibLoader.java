package com.calvimex.datacenter.common;

import com.bytedance.librarian.Librarian;

/**
 * Loads the data center's native library once per process. A failed load is not retried; the
 * native calls then fail and their callers fall back.
 */
public final class DataCenterLibLoader {
    private static boolean loaded = false;

    private DataCenterLibLoader() {
    }

    public static synchronized void loadLibrary() {
        if (loaded) {
            return;
        }
        loaded = true;
        try {
            Librarian.loadLibrary("datacenter");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
