/*
 * Sorts container properties by PropertyRegistry type, each under its slardarKey: type 1 entries
 * go straight into contextProps, type 3 entries are grouped in a JSON object under "context", and
 * type 2 entries go into registryProps.
 */
package com.bytedance.android.monitorV2.base

import com.bytedance.android.monitorV2.spark_tracing.SparkValueCallback
import com.bytedance.android.monitorV2.standard.PropertyRegistry
import org.json.JSONObject

// Copies the properties reported for a container into its view session
class PropertyDispatcher<T : PageSession>(private val session: MonitorViewSession<T>) : SparkValueCallback<Any?> {
    /**
     * A null map copies nothing but still replaces "context" with an empty JSON object; other keys
     * from earlier calls stay unless overwritten.
     */
    override fun onReceiveValue(o: Any?) {
        @Suppress("UNCHECKED_CAST")
        val props = o as Map<String, Any>?

        PropertyRegistry.values().filter { it.type == 1 }.forEach { reg ->
            val value = props?.get(reg.key)
            // Missing and null values are skipped, so an earlier value under the same key
            // survives.
            if (value != null) {
                session.contextProps[reg.slardarKey] = value
            }
        }
        session.contextProps.put("context", JSONObject().also { json ->
            PropertyRegistry.values().filter { it.type == 3 }.forEach { reg ->
                val value = props?.get(reg.key)
                if (value != null) {
                    json.putOpt(reg.slardarKey, value)
                }
            }
        })

        PropertyRegistry.values().filter { it.type == 2 }.forEach { reg ->
            val value = props?.get(reg.key)
            if (value != null) {
                session.registryProps[reg.slardarKey] = value
            }
        }
    }
}
