/*
 * Routes a bridge call through fallbacks: first the xbridge downgrader service when the context
 * enables it, then the registered strategies one at a time. A single iterator over the strategy
 * map is passed through nested callbacks, so each strategy is tried at most once per call, and
 * running out of strategies reports bridge-not-found.
 */
package com.bytedance.sdk.xbridge.registry.core_api

import com.bytedance.sdk.xbridge.protocol.BridgeContext
import com.bytedance.sdk.xbridge.protocol.entity.BridgeCall
import com.bytedance.sdk.xbridge.protocol.interfaces.IBridgeMethodCallback
import com.bytedance.sdk.xbridge.registry.core.api.IReleasable
import com.bytedance.sdk.xbridge.registry.core_api.interfaces.BridgeFailReason
import com.bytedance.sdk.xbridge.registry.core_api.interfaces.IBridgeCallbackWrapper
import com.bytedance.sdk.xbridge.registry.core_api.interfaces.IJSBDownGradeStrategy
import com.bytedance.sdk.xbridge.registry.core_api.util.BridgeMethodCallbackHelper
import com.bytedance.sdk.xbridge.services.IXBridgeDowngraderService
import dk.ServiceLocator
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

class DownGradeManager : IReleasable {
    /**
     * Registering a name again replaces its strategy; iteration follows the concurrent map's own
     * order, not registration order.
     */
    private val downGradeMap = ConcurrentHashMap<String, IJSBDownGradeStrategy>()
    /**
     * Looked up once per manager and may be null, which skips the xbridge step.
     */
    private val xBridgeDowngrader = ServiceLocator.service(IXBridgeDowngraderService::class.java)
    fun registerDownGradeStrategy(name: String, strategy: IJSBDownGradeStrategy) {
        downGradeMap[name] = strategy
    }

    fun startDownGrade(bridgeContext: BridgeContext, call: BridgeCall, callback: IBridgeMethodCallback) {
        try {
            if (bridgeContext.bdxbridgeEnableXBridge) {
                val handleDownGrade = xBridgeDowngrader?.startXBridgeDownGrade(bridgeContext, call, callback)
                // Only an explicit true stops here; false, or null from a missing service, falls
                // through to the strategies.
                if (handleDownGrade == true) {
                    //如果xbridge 降级成功
                    return
                }
            }

            val iterator = downGradeMap.iterator()
            if (iterator.hasNext()) {
                val downGradeStrategy = iterator.next().value
                findNextStrategy(bridgeContext, call, downGradeStrategy, callback, iterator)
            } else {
                BridgeMethodCallbackHelper.bridgeNotFound(callback)
            }
        } catch (e: Exception) {
            // Exceptions thrown while this method runs become a result with code -1000 carrying
            // the message and stack trace.
            val jsonObject = JSONObject()
            jsonObject.put("code", -1000)
            jsonObject.put("msg", "downgrade unknown error: error_msg: ${e.message}, error_stacktrace: ${e.stackTrace.joinToString("\n")}")
            callback.onBridgeResult(jsonObject)
        }
    }

    /**
     * Runs one strategy between the life client's start and end hooks. For example, with A and B
     * registered, A failing NOT_FOUND advances the shared iterator to B, and B failing NOT_FOUND
     * reports bridge-not-found.
     */
    fun findNextStrategy(
        bridgeContext: BridgeContext,
        call: BridgeCall,
        strategy: IJSBDownGradeStrategy,
        callback: IBridgeMethodCallback,
        iterator: MutableIterator<MutableMap.MutableEntry<String, IJSBDownGradeStrategy>>
    ) {
        bridgeContext.getBridgeLifeClientImp().onBridgeImplHandleStart(call, bridgeContext)
        strategy.onDownGrade(
            call,
            object : IBridgeCallbackWrapper {
                override fun fail(reason: BridgeFailReason) {
                    // A permission failure ends the chain without trying later strategies.
                    if (reason == BridgeFailReason.NO_PERMISSION) {
                        BridgeMethodCallbackHelper.bridgeNoPermission(callback)
                        return
                    }
                    if (reason == BridgeFailReason.NOT_FOUND) {
                        if (iterator.hasNext()) {
                            val downGradeStrategy = iterator.next().value
                            findNextStrategy(bridgeContext, call, downGradeStrategy, callback, iterator)
                        } else {
                            BridgeMethodCallbackHelper.bridgeNotFound(callback)
                        }
                    }
                }

                override fun onBridgeResult(parcel: Any) {
                    callback.onBridgeResult(parcel)
                }

                override fun sendEvent(name: String, eventData: Any?) {
                    // Events go to every protocol attached to the context.
                    bridgeContext.protocols.forEach {
                        it.sendEvent(name, eventData)
                    }
                }
            }
        )
        // Runs once onDownGrade returns, possibly before a strategy delivers its result.
        bridgeContext.getBridgeLifeClientImp().onBridgeImplHandleEnd(call, bridgeContext)
    }

    fun unRegisterDownGradeStrategy(name: String) {
        downGradeMap.remove(name)
    }

    /**
     * Afterwards only the xbridge step can handle a call.
     */
    override fun release() {
        downGradeMap.clear()
    }
}
