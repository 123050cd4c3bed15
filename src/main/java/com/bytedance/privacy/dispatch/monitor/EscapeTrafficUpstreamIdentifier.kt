package com.bytedance.privacy.dispatch.monitor

import com.bytedance.privacy.dispatch.DispatchManager
import com.bytedance.privacy.dispatch.state.DispatchStateCache
import event.EventHandler
import app.network.event.NetworkEvent

/**
 * Marks the network events that leave during the boot phase, before the dispatch state is
 * decided, as traffic that may escape the dispatch, and logs them.
 */
object EscapeTrafficUpstreamIdentifier : EventHandler {
    private const val TAG = "Dispatch_LOG-EscapeTrafficUpstreamIdentifier"

    override fun stage(): Int = 0

    override fun priority(): Int = 0

    override fun handleEvent(event: NetworkEvent) {
        if (DispatchStateCache.isBootState) {
            DispatchManager.config?.log?.d(TAG, "boot traffic event = $event")
        }
    }
}
