/*
 * Builds a new CrashDetector per call; ServiceRegistrar binds it to CrashConfigService, which
 * HubInitTask reads.
 */
package com.bytedance.apm6.hub;

import factory.Factory;
import metrics.CrashDetector;

/**
 * 工厂类：创建CrashDetector
 */
public final class CrashMonitorFactory implements Factory {

    @Override
    public final Object create() {
        return new CrashDetector();
    }
}
