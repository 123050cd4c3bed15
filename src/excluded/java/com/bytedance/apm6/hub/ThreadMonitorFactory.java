/*
 * Factory bound to ThreadMonitorService, which HubInitTask resolves. Each call checks the hub and
 * then builds a new ThreadMonitor.
 */
package com.bytedance.apm6.hub;

import factory.Factory;
import metrics.ThreadMonitor;

/**
 * 工厂类：创建ThreadMonitor
 */
public final class ThreadMonitorFactory implements Factory {
    
    public final HubContext hub;

    @Override
    public final Object create() {
        hub.getClass();
        return new ThreadMonitor();
    }

    public ThreadMonitorFactory(HubContext hub) {
        this.hub = hub;
    }
}
