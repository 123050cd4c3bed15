package com.bytedance.apm6.hub;

import app.apm.CommonParamsProvider;
import app.apm.ExtraInfoProvider;
import factory.Factory;

/**
 * 工厂类：创建ExtraInfoProvider
 */
public final class LaunchMonitorFactory implements Factory {
    
    /**
     * Factory bound to LaunchService. After the hub cast check, each call builds a new
     * ExtraInfoProvider, so every lookup that calls create() gets its own instance.
     */
    public final HubContext hub;

    @Override
    public final Object create() {
        ((CommonParamsProvider) hub).getClass();
        return new ExtraInfoProvider();
    }

    public LaunchMonitorFactory(HubContext hub) {
        this.hub = hub;
    }
}
