/*
 * Factory bound to AnrConfigService by ServiceRegistrar; each create() checks the stored hub and
 * then returns a new AnrMonitor.
 */
package com.bytedance.apm6.hub;

import factory.Factory;
import metrics.AnrMonitor;

/**
 * 工厂类：创建AnrMonitor
 */
public final class AnrMonitorFactory implements Factory {
    
    public final HubContext hub;

    @Override
    public final Object create() {
        // Throws NullPointerException when the factory was built with a null hub; otherwise the
        // hub is not used.
        hub.getClass();
        return new AnrMonitor();
    }

    public AnrMonitorFactory(HubContext hub) {
        this.hub = hub;
    }
}
