/*
 * Returns the inherited memory config after overwriting two of its flags on every read, so the
 * values set here always win.
 */
package app.apm;

import app.apmcore.NetApi;
import app.memoryprovider.MemoryConfigProvider;

import memory.MemoryConfig;

public final class ApmConfigProvider extends MemoryConfigProvider {
    
    @Override
    public final MemoryConfig getConfig() {
        MemoryConfig memoryConfig = config;
        if (memoryConfig == null) {
            return memoryConfig;
        }
        // Real-time memory sampling follows NetApi's current flag, and stopping in the background
        // is always switched off.
        memoryConfig.isRealTimeMemEnable = NetApi.realTimeMemEnabled;
        memoryConfig.isStopWhenBackground = false;
        return memoryConfig;
    }
}
