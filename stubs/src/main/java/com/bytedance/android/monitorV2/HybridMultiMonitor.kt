// Stand-in for the hybrid monitor SDK's entry (outside SDK, no registry serves it; its reports go
// to a monitoring server that is not rebuilt): keeps the tracing config the app hands in.
package com.bytedance.android.monitorV2

import com.bytedance.android.monitorV2.spark_tracing.DefaultNativeConfig

object HybridMultiMonitor {
    @Volatile
    var sparkTracingConfig: DefaultNativeConfig? = null
        private set

    @JvmStatic
    fun initSparkTracing(config: DefaultNativeConfig) {
        sparkTracingConfig = config
    }
}
