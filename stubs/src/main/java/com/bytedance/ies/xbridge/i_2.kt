// Stand-in for the XBridge SDK (no registry serves it): the members the app calls, under the names
// its code uses.
package com.bytedance.ies.xbridge

/** The params of a bridge call or event, read as a map. */
interface i_2 {
    fun toMap(): Map<String, Any?>
}
