/*
 * Factory bound to MemoryConfigProvider that builds a new ApmConfigProvider per call; HubInitTask
 * passes that provider's config to NetMonitorImpl.start.
 */
package com.bytedance.apm6.hub;

import app.apm.ApmConfigProvider;
import app.apm.CommonParamsProvider;
import factory.Factory;

/**
 * 工厂类：创建ApmConfigProvider
 */
public final class ResourceMonitorFactory implements Factory {
    
    public final HubContext hub;

    @Override
    public final Object create() {
        ((CommonParamsProvider) hub).getClass();
        return new ApmConfigProvider();
    }

    public ResourceMonitorFactory(HubContext hub) {
        this.hub = hub;
    }
}
