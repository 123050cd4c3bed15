package com.bytedance.lynx.hybrid.performance;

import android.os.Handler;
import android.os.Looper;

public final class PerformanceHandler extends Handler {

    public PerformanceHandler() {
        super(failConstruction());
    }

    // Construction always fails with a NullPointerException before the handler is set up.
    private static Looper failConstruction() {
        throw null;
    }

    public static final class Holder {
    }
}
