/*
 * Adapts a BelvaRenHub to the TraceCallback type by holding it in a final field.
 */
package com.bytedance.apm.internal;

import app.belvaren.BelvaRenHub;

import tracing.TraceCallback;

public final class ConfigSourceHolder implements TraceCallback {
    public final BelvaRenHub wrapped;

    public ConfigSourceHolder(BelvaRenHub hub) {
        this.wrapped = hub;
    }
}
