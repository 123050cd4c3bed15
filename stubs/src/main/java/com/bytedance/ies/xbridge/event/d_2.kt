// Stand-in for the XBridge SDK (no registry serves it): the members the app calls, under the names
// its code uses.
package com.bytedance.ies.xbridge.event

/** Receives the events it subscribed. */
interface d_2 {
    fun a(jsEvent: c_2)
}
