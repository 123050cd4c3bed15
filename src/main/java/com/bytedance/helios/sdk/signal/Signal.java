package com.bytedance.helios.sdk.signal;

import androidx.annotation.Keep;

/** A named signal and the time it was raised. */
@Keep
public class Signal {
    private final String name;
    private final long timestamp;

    public Signal(String name, long timestamp) {
        this.name = name;
        this.timestamp = timestamp;
    }

    /** Raised now. */
    public Signal(String name) {
        this(name, System.currentTimeMillis());
    }
}
