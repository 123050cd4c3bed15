/*
 * A Signal that also carries a hash code of a target object, kept as a long and annotated with
 * NameAlias("hash").
 */
package com.bytedance.helios.sdk.signal;

import androidx.annotation.Keep;

import app.binding3.NameAlias;

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
public class ClosureSignal extends Signal {

    @NameAlias("hash")
    private long targetObjectHashCode;

    public ClosureSignal(
            String name,
            long timestamp,
            long targetObjectHashCode) {
        super(name, timestamp);

        this.targetObjectHashCode = targetObjectHashCode;
    }

    /**
     * Uses the Signal constructor that takes only a name, so the timestamp is whatever Signal
     * assigns there.
     */
    public ClosureSignal(
            String name,
            long targetObjectHashCode) {
        super(name);

        this.targetObjectHashCode = targetObjectHashCode;
    }

    public void setTargetObjectHashCode(long targetObjectHashCode) {
        this.targetObjectHashCode = targetObjectHashCode;
    }

    public long getTargetObjectHashCode() {
        return targetObjectHashCode;
    }
}
