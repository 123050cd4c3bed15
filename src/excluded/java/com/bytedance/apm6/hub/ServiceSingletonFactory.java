/*
 * Factory bound to SingletonService that returns the SingletonRegistry instance from getInstance()
 * instead of building a new object.
 */
package com.bytedance.apm6.hub;

import factory.Factory;
import singletons.SingletonRegistry;

/**
 * 工厂类：提供SingletonRegistry实例
 */
public final class ServiceSingletonFactory implements Factory {

    @Override
    public final Object create() {
        return SingletonRegistry.getInstance();
    }
}
