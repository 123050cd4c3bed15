// Stand-in for the XBridge SDK (no registry serves it): the members the app calls, under the names
// its code uses.
package com.bytedance.ies.xbridge

import org.json.JSONObject

/** Params held as a JSON object ([a]). */
class c_2(@JvmField val a: JSONObject) : i_2 {
    override fun toMap(): Map<String, Any?> = a.keys().asSequence().associateWith { a.opt(it) }
}
