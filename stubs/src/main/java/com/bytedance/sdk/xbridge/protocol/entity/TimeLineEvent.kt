// Stand-in for the XBridge SDK's call timeline (no registry serves the SDK): the steps a bridge call
// went through, in order, each with its details, for the call's report.
package com.bytedance.sdk.xbridge.protocol.entity

import org.json.JSONObject

class TimeLineEvent {
    val steps = mutableListOf<Pair<String, JSONObject>>()

    fun add(name: String, detail: JSONObject) {
        steps += name to detail
    }
}
