/*
 * Builds a new DataCollector per call and takes no hub; it is bound to DataCollectorService.
 */
package com.bytedance.apm6.hub;

import factory.Factory;
import net.DataCollector;

/**
 * 工厂类：创建DataCollector
 */
public final class DataCollectorFactory implements Factory {

    @Override
    public final Object create() {
        return new DataCollector();
    }
}
