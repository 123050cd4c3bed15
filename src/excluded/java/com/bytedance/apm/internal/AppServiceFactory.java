/*
 * Registry creator that returns whatever the service lookup finds for MonitorService, rather than
 * building a new object.
 */
package com.bytedance.apm.internal;

import monitoring.MonitorService;

import service.registry.Creator;

import servicelocator.ServiceLookup;

public final class AppServiceFactory implements Creator {
    @Override
    public final Object create() {
        return ServiceLookup.find(MonitorService.class);
    }
}
