/*
 * Copies a CrossThreadStackConfig, taken from the Ixnevik settings, into the global TraceConfig
 * and StackManager switches. It then installs a StackTraceInterceptor and registers each enabled
 * IRegister service under sequential ids. init must run only once: initTrace throws if
 * TraceRegistry is already initialized, and by then the config and interceptor have already been
 * replaced. In non-out builds, a background thread logs the collected stack keys.
 */
package com.bytedance.privacy.ixnevik.adapter.thread

import com.bytedance.bpea.transmit.IRegister
import com.bytedance.bpea.transmit.StackManager
import com.bytedance.privacy.ixnevik.adapter.IxnevikManager
import com.bytedance.privacy.ixnevik.adapter.api.IxnevikConfig
import com.bytedance.privacy.ixnevik.adapter.api.settings.CrossThreadStackConfig
import com.bytedance.privacy.ixnevik.adapter.api.settings.IxnevikSettings
import app.services2.ServiceLocator
import app.trace.StackTraceInterceptor
import app.trace.TraceConfig
import app.trace.TraceManager
import trace.TraceRegistry

internal class CrossThreadStackMonitor {

    /**
     * Holds the defaults until init replaces it. The private setter keeps other classes from
     * changing it.
     */
    var config: CrossThreadStackConfig = CrossThreadStackConfig()
        private set

    /**
     * Writes process-wide state, so every reader of TraceConfig and StackManager sees the values
     * from the latest init. stackSource is set to a fixed label regardless of config.
     */
    private fun loadConfig() {
        TraceConfig.enable = config.enable
        TraceConfig.threadHook = config.enableThreadHook
        // The remaining hook switches are read but not applied.
        config.enableThreadPoolHook
        TraceConfig.aldeRen = config.enableAldeRen
        config.enableHandlerThreadHook
        config.enableAsyncTaskHook
        config.enableCoroutineHook
        config.enableTimerHook
        config.enableIntentServiceHook
        config.enableJobIntentServiceHook
        config.enableWorkManagerHook
        config.enableHandlerReflectHook
        TraceConfig.handlerOptimizeMode = config.handlerOptimizeMode
        StackManager.enableCollectStack = config.enableCollectStack
        StackManager.stackMaxCount = config.stackMaxCount
        StackManager.stackCollectMode = config.stackCollectMode
        StackManager.stackSamplingRate = config.stackSamplingRate
        StackManager.stackSource = "stack_source"
    }

    fun init(ixnevikConfig: IxnevikConfig) {
        // The cast throws ClassCastException if the getter returns anything but IxnevikSettings.
        config = (ixnevikConfig.ixnevikSettingsModel.ixnevikSettingsGetter.invoke() as IxnevikSettings).crossThreadStackConfig
        if (!IxnevikManager.config.isOutBuild) {
            ixnevikConfig.log.d("Ixnevik_LOG-", "init cross thread stack monitor with config: $config")
        }
        loadConfig()
        // The interceptor is installed before initTrace, so it is already in place when the
        // registers are activated.
        TraceManager.interceptor = StackTraceInterceptor()
        initTrace()
        if (!ixnevikConfig.isOutBuild) {
            showCrossThreadStack(ixnevikConfig)
        }
    }

    private fun initTrace() {
        // Locking TraceRegistry makes the initialized check and the id assignment atomic for all
        // callers that lock the same object.
        synchronized(TraceRegistry) {
            if (TraceRegistry.initialized) {
                throw RuntimeException("init must be called only once")
            }
            // Each enabled register gets the next id from TraceRegistry.nextId. For example, with
            // three registers where the second is disabled and nextId starts at 0, the first gets
            // 0 and the third gets 1.
            val registers: Collection<IRegister> = ServiceLocator.Holder.instance.resolve(IRegister::class.java)
            registers.size
            for (r in registers) {
                if (r.enable()) {
                    r.register(TraceRegistry.nextId++)
                }
                r.name()
            }
            // Set only after every register is processed. If a register throws, initialized stays
            // false.
            TraceRegistry.initialized = true
        }
    }

    private fun showCrossThreadStack(config: IxnevikConfig) {
        // Collects stacks on a new thread so init is not blocked. It logs only when the key set
        // exists and has exactly two entries.
        Thread {
            val stackCollection = StackManager.getStackCollection(true)
            if (stackCollection.keys?.size == 2) {
                config.log.d("Ixnevik_LOG-", "cross thread stack: ${stackCollection.keys}")
            }
        }.start()
    }
}
