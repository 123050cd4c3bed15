/*
 * Defers native initialization: when run, it hands the stored config, event sink and parsed
 * manifest to the bridge's initNative.
 */
package com.bytedance.android.monitorV2.spark_tracing

import com.bytedance.android.monitorV2.NativeEventSink
import org.json.JSONObject

class DelayedInitTask(
    private val owner: NativeTracingBridge,
    private val initConfig: NativeConfigImpl,
    private val client: NativeEventSink,
    private val srcObj: JSONObject
) : Runnable {
    override fun run() {
        owner.initNative(initConfig, client, srcObj)
    }
}
