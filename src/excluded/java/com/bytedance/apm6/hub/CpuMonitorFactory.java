/*
 * Factory bound to CpuMonitorService; HubInitTask resolves that key after starting the CPU
 * monitor. Each call checks the hub and then builds a new CpuMonitor.
 */
package com.bytedance.apm6.hub;

import factory.Factory;
import metrics.CpuMonitor;

/**
 * 工厂类：创建CpuMonitor
 */
public final class CpuMonitorFactory implements Factory {
    
    public final HubContext hub;

    @Override
    public final Object create() {
        hub.getClass();
        return new CpuMonitor();
    }

    public CpuMonitorFactory(HubContext hub) {
        this.hub = hub;
    }
}
