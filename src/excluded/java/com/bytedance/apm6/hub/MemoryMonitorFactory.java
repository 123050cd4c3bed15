package com.bytedance.apm6.hub;

import factory.Factory;
import metrics.MemoryMonitor;

/**
 * 工厂类：创建MemoryMonitor
 */
public final class MemoryMonitorFactory implements Factory {

    public final HubContext hub;

    @Override
    public final Object create() {
        // getClass() throws NullPointerException when hub is null; its result is ignored.
        hub.getClass();
        return new MemoryMonitor();
    }

    public MemoryMonitorFactory(HubContext hub) {
        this.hub = hub;
    }
}
