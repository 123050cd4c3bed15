/*
 * Factory bound to NetMonitorService. After the hub cast check, it returns a new NoOpStarter on
 * each call.
 */
package com.bytedance.apm6.hub;

import app.apm.CommonParamsProvider;
import app.apm.NoOpStarter;
import factory.Factory;

/**
 * 工厂类：创建NoOpStarter
 */
public final class NetMonitorFactory implements Factory {
    
    public final HubContext hub;

    @Override
    public final Object create() {
        ((CommonParamsProvider) hub).getClass();
        return new NoOpStarter();
    }

    public NetMonitorFactory(HubContext hub) {
        this.hub = hub;
    }
}
