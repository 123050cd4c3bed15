package com.bytedance.privacy.dispatch.monitor

import com.bytedance.privacy.dispatch.DispatchManager
import event.EventHandler
import app.network.event.NetworkEvent

/**
 * Watches the network events of the helios pipeline while traffic is dispatched to the US TTP
 * sandbox, and logs each one that passes it.
 */
class IxnevikNonTTPRequestMonitor : EventHandler {
    override fun stage(): Int = 0

    override fun priority(): Int = 0

    override fun handleEvent(event: NetworkEvent) {
        if (DispatchManager.isUSTTP) {
            DispatchManager.config?.log?.d(TAG, "non-TTP request event = $event")
        }
    }

    private companion object {
        const val TAG = "Dispatch_LOG-IxnevikNonTTPRequestMonitor"
    }
}
