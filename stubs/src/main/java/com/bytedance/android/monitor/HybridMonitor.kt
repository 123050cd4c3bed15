// Stand-in for the hybrid (web view) monitor SDK's entry (an outside telemetry SDK no registry
// serves): no experiment is on, so callers take their plain path.
package com.bytedance.android.monitor

class HybridMonitor private constructor() {
    fun isAbTestEnable(): Boolean = false

    companion object {
        private val instance = HybridMonitor()

        @JvmStatic
        fun getInstance(): HybridMonitor = instance
    }
}
