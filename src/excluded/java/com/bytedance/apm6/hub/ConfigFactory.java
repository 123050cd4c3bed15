/*
 * Factory bound to IHttpService that does not build anything. After the hub cast check, it returns
 * whatever NetApi.httpService holds at the moment of the call.
 */
package com.bytedance.apm6.hub;

import app.apm.CommonParamsProvider;
import factory.Factory;
import net.NetApi;

/**
 * 工厂类：提供IHttpService实例
 */
public final class ConfigFactory implements Factory {
    
    public final HubContext hub;

    @Override
    public final Object create() {
        ((CommonParamsProvider) hub).getClass();
        return NetApi.httpService;
    }

    public ConfigFactory(HubContext hub) {
        this.hub = hub;
    }
}
