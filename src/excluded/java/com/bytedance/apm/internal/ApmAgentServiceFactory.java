/*
 * Registry creator that builds a new ApmAgentServiceImpl on each create() call.
 */
package com.bytedance.apm.internal;

import com.bytedance.apm.impl.ApmAgentServiceImpl;

import service.registry.Creator;

public final class ApmAgentServiceFactory implements Creator {
    @Override
    public final Object create() {
        return new ApmAgentServiceImpl();
    }
}
