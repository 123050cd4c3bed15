/*
 * Factory bound to SampleService that returns the holder-held SampleStats singleton on every call.
 */
package com.bytedance.apm6.hub;

import factory.Factory;
import stats.sample.SampleStats;

/**
 * 工厂类：提供SampleStats单例
 */
public final class SettingsProviderFactory implements Factory {

    @Override
    public final Object create() {
        return SampleStats.Holder.INSTANCE;
    }
}
