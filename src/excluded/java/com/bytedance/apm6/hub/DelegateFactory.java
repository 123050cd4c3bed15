/*
 * Factory bound to DelegateService. Instead of creating an object, it returns the delegateService
 * field of the ApmDelegate holder singleton. Before that, it casts the stored hub to
 * CommonParamsProvider as a check.
 */
package com.bytedance.apm6.hub;

import app.apm.CommonParamsProvider;
import com.bytedance.apm.internal.ApmDelegate;
import factory.Factory;

/**
 * 工厂类：提供ApmDelegate中的DelegateService
 */
public final class DelegateFactory implements Factory {
    
    public final HubContext hub;

    @Override
    public final Object create() {
        ((CommonParamsProvider) hub).getClass();
        return ApmDelegate.Holder.INSTANCE.delegateService;
    }

    public DelegateFactory(HubContext hub) {
        this.hub = hub;
    }
}
