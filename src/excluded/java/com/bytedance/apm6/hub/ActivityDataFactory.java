/*
 * Builds a fresh ActivityData on every create() call and keeps no state; ServiceRegistrar binds it
 * to ActivityDataService.
 */
package com.bytedance.apm6.hub;

import factory.Factory;
import net.ActivityData;

/**
 * 工厂类：创建ActivityData
 */
public final class ActivityDataFactory implements Factory {

    @Override
    public final Object create() {
        return new ActivityData();
    }
}
