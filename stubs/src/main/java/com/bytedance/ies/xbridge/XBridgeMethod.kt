// Stand-in for the XBridge SDK (no registry serves it): the members the app calls, under the names
// its code uses.
package com.bytedance.ies.xbridge

/** A bridge method of the older XBridge form. */
interface XBridgeMethod {
    /** Passes an event to the page that subscribed it. */
    interface b_2 {
        fun a(eventName: String, paramsMap: i_2?)
    }
}
