// Stand-in for the XBridge SDK (no registry serves it): the bridge of each container view.
package com.bytedance.sdk.xbridge.registry.core_api

import android.view.View
import java.util.WeakHashMap

object BDXBridgeManager {
    private val bridges = WeakHashMap<View, BDXBridge>()

    @JvmStatic
    fun getBDXBridge(view: View): BDXBridge? = synchronized(bridges) { bridges[view] }

    fun insert(view: View, bridge: BDXBridge) {
        synchronized(bridges) { bridges[view] = bridge }
    }

    fun remove(bridge: BDXBridge) {
        synchronized(bridges) { bridges.entries.removeAll { it.value === bridge } }
    }
}
