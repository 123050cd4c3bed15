/*
 * Factory bound to ErrorService that returns a new UrlParamFormatter on each call. It first casts
 * the hub to CommonParamsProvider and dereferences it, so a wrong hub type or a null hub throws.
 */
package com.bytedance.apm6.hub;

import app.apm.CommonParamsProvider;
import app.apm.UrlParamFormatter;
import factory.Factory;

/**
 * 工厂类：创建UrlParamFormatter
 */
public final class ErrorMonitorFactory implements Factory {
    
    public final HubContext hub;

    @Override
    public final Object create() {
        ((CommonParamsProvider) hub).getClass();
        return new UrlParamFormatter();
    }

    public ErrorMonitorFactory(HubContext hub) {
        this.hub = hub;
    }
}
