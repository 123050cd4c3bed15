/*
 * Builds a new TimeSync per call; ServiceRegistrar binds it to ForegroundTracker.
 */
package com.bytedance.apm6.hub;

import factory.Factory;
import sync.TimeSync;

/**
 * 工厂类：创建TimeSync
 */
public final class TimeSyncFactory implements Factory {

    @Override
    public final Object create() {
        return new TimeSync();
    }
}
