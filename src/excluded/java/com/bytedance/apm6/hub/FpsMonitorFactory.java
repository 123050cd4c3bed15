/*
 * Builds a new FpsMonitor per call; ServiceRegistrar binds it to FpsConfigService, whose config
 * HubInitTask passes to ExceptionMonitor.
 */
package com.bytedance.apm6.hub;

import factory.Factory;
import metrics.FpsMonitor;

/**
 * 工厂类：创建FpsMonitor
 */
public final class FpsMonitorFactory implements Factory {

    @Override
    public final Object create() {
        return new FpsMonitor();
    }
}
