/*
 * A single-method callback that receives a service name plus metric and category JSON.
 */
package com.bytedance.pns.engine

import androidx.annotation.Keep
import org.json.JSONObject

@Keep
fun interface Reporter {
    fun report(serviceName: String, metrics: JSONObject?, category: JSONObject?)
}
