/*
 * Creator that returns the shared ActivityLifeObserver from getInstance() instead of building an
 * object; ServiceRegistrar registers it in ServiceManager for IActivityLifeManager.
 */
package com.bytedance.apm6.hub;

import com.bytedance.apm.core.ActivityLifeObserver;
import service.registry.Creator;

/**
 * 工厂类：提供ActivityLifeObserver
 */
public final class ActivityLifeObserverFactory implements Creator {

    @Override
    public final Object create() {
        return ActivityLifeObserver.getInstance();
    }
}
