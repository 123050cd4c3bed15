/*
 * Keeps a concurrent map from bridge name to BridgeInfo and handles the register and unregister
 * event bridges by name. dispatch reads the entry's d field: if it is null, the call's error
 * report is flagged and false is returned. Otherwise the payload is parsed into events, which are
 * added to or removed from the adapter's c. cleanup nulls d on entries whose e is set and may
 * clear the whole map, after which dispatch returns false for every name.
 */
package app.share.context

import android.content.Context
import bridge.adapter.BridgeRouter
import com.bytedance.lynx.hybrid.bridge.legacy.BridgeInfo
import com.bytedance.sdk.xbridge.protocol.entity.BridgeCall
import com.bytedance.sdk.xbridge.protocol.entity.BridgeResult
import com.bytedance.sdk.xbridge.registry.core_api.interfaces.IBridgeCallbackWrapper
import com.ss.android.lynx_core.bridge.share.LynxShareDataJSBAdapter
import com.ss.android.service.lynx.share.LynxShareDataService
import hybrid2.HybridContextBinder
import java.util.concurrent.ConcurrentHashMap

class BridgeRegistry : HybridContextBinder, BridgeRouter {

    /**
     * A ConcurrentHashMap, so cleanup can iterate or clear it while dispatch performs lookups.
     */
    val bridges: ConcurrentHashMap<String, BridgeInfo> = ConcurrentHashMap()

    override fun dispatch(call: BridgeCall, params: Any, bridgeCallback: IBridgeCallbackWrapper): Boolean {
        bridges[call.bridgeName]?.let {
            if (it.d == null) {
                call.jsbSDKErrorReportModel.putJsbExtension("bridgeInfo_has_been_released", true)
            }
        }

        // Looked up a second time, so an entry removed after the check above yields false.
        return bridges[call.bridgeName]?.let { bridgeInfo ->
            bridgeInfo.d?.let { handler ->
                val callback = JsbCallback(bridgeCallback)
                val bridgeName = call.bridgeName
                // the share-data adapter that owns this handler
                val adapter = handler.`this$0`
                val payload = params.toString()
                // For registration, the result is sent before adapter.a runs with the same common
                // data. When d returns null, no result is sent, yet dispatch still returns true.
                if (bridgeName == "app.registerLynxEvent") {
                    val events = LynxShareDataJSBAdapter.d(payload)
                    if (events != null) {
                        adapter.c.addAll(events)
                        val commonData = LynxShareDataService.getCommonData(events)
                        callback.sendResult(
                            BridgeResult.toJsonResult(1, data = com.ss.android.service.lynx.share.a(commonData)).toJSONObject()
                        )
                        adapter.a(commonData)
                    }
                } else if (bridgeName == "app.unregisterLynxEvent") {
                    val events = LynxShareDataJSBAdapter.d(payload)
                    if (events != null) {
                        adapter.c.removeAll(events)
                    }
                }
                // True for any name with a live entry, including names other than the two event
                // bridges, which send no result.
                true
            }
        } ?: false
    }

    fun cleanup() {
        bridges.forEach { (_, value) ->
            value.let {
                if (it.e) {
                    it.d = null
                }
            }
        }

        // The whole map is cleared only when this lookup returns true; null or false keeps every
        // entry.
        com.bytedance.lynx.hybrid.utils.d_2.a("try_fix_jsb_not_found_error").let {
            if (it == true) {
                bridges.clear()
            }
        }
    }

    /**
     * Warms up once with the context, then once more for each entry whose d is set.
     */
    override fun bindContext(context: Context) {
        HybridContextBinder.warmUp(context)
        bridges.forEach { (_, value) ->
            if (value.d != null) {
                HybridContextBinder.warmUp(context)
            }
        }
    }
}
