/*
 * Registry creator returning a new LaunchTraceImpl on each create() call.
 */
package com.bytedance.apm.internal;

import com.bytedance.apm.impl.LaunchTraceImpl;

import service.registry.Creator;

public final class LaunchTraceFactory implements Creator {
    @Override
    public final Object create() {
        return new LaunchTraceImpl();
    }
}
