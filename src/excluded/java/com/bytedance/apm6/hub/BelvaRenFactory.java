/*
 * Factory bound to BlockConfigService that returns a new JsonEventForwarder on each call. Before
 * building it, create() casts the hub to CommonParamsProvider and calls getClass(), so a null hub
 * or a hub of another type throws.
 */
package com.bytedance.apm6.hub;

import app.apm.CommonParamsProvider;
import app.apm.JsonEventForwarder;
import factory.Factory;

/**
 * 工厂类：创建JsonEventForwarder
 */
public final class BelvaRenFactory implements Factory {

    public final HubContext hub;

    @Override
    public final Object create() {
        ((CommonParamsProvider) hub).getClass();
        return new JsonEventForwarder();
    }

    public BelvaRenFactory(HubContext hub) {
        this.hub = hub;
    }
}
