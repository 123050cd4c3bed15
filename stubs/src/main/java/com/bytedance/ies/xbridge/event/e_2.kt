// Stand-in for the XBridge SDK (no registry serves it): the members the app calls, under the names
// its code uses.
package com.bytedance.ies.xbridge.event

/** One subscription: the event name ([a]) and its subscriber ([b]). */
class e_2(@JvmField val a: String, @JvmField val b: d_2)
