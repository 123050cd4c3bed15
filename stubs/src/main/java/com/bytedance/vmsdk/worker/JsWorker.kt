// Stand-in for the VM SDK's JS worker (a script engine, not rebuilt): initializing it only marks
// it ready; no script runs here.
package com.bytedance.vmsdk.worker

object JsWorker {
    @Volatile
    var initialized = false
        private set

    @JvmStatic
    fun initialize() {
        initialized = true
    }
}
