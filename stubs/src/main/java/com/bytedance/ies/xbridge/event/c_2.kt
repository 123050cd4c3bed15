// Stand-in for the XBridge SDK (no registry serves it): the members the app calls, under the names
// its code uses.
package com.bytedance.ies.xbridge.event

import com.bytedance.ies.xbridge.i_2

/** An event sent to the pages: its name ([a]) and params. */
class c_2(@JvmField val a: String, val params: i_2?)
