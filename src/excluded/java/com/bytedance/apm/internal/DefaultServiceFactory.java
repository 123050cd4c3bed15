/*
 * Registry creator returning a new DefaultService on each create() call.
 */
package com.bytedance.apm.internal;

import apm.DefaultService;

import service.registry.Creator;

public final class DefaultServiceFactory implements Creator {
    @Override
    public final Object create() {
        return new DefaultService();
    }
}
