/*
 * Handles a bridge call that subscribes a page to one or more events. It gets the container's kit
 * view and the bridge callback from the SDK context. It then runs the local handleEvent once for
 * the top-level event fields and once for each entry of eventNames, and reports success at the
 * end. For a global subscription, handleEvent appends a new record to the subscriber list kept in
 * the kit view's hybrid context, writes the list back and passes the record to EventCenter. The
 * bySharedData flag picks the listener: one that converts params to TemplateData, or
 * EventSubscribeAdapter, which forwards to the bridge callback.
 */
package app.bridge.methods

import com.bytedance.hybrid.spark.multiviews.SparkMultiViewsManager
import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.event.EventCenter
import com.bytedance.sdk.xbridge.registry.core.XBridgePlatformType
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.utils.createXModel
import com.zenlafen.tasm.TemplateData

/**
 * 订阅事件
 */
class EventSubscribeHandler : SubscribePageEventMethod() {
    /**
     * Reassigned from the SDK context on every handle call and read later by the listeners and
     * release, so it holds the value from the most recent call.
     */
    private var multiViewsManager: SparkMultiViewsManager? = null
    override fun handle(
        params: SubscribePageEventParams,
        callback: CompletionBlock<SubscribePageEventResult>,
        type: XBridgePlatformType
    ) {
        // A missing SDK context or container ID gives an empty string, which is still passed to
        // the kit-view lookup.
        val containerID = getSDKContext()?.containerID ?: ""
        val event = params.eventName ?: ""
        val timestamp = params.timestamp?.toLong() ?: -1L
        // A null eventNames list is treated as empty, so only the top-level event is handled.
        val events = params.eventNames ?: emptyList()
        multiViewsManager = getSDKContext()?.getObject(SparkMultiViewsManager::class.java)
        val iCallback = getSDKContext()?.getObject(XBridgeMethod.b_2::class.java)
        // kitView may be null. Every use below goes through a safe call, so a global subscription
        // still builds its record and passes it to EventCenter.a but stores it in no context.
        val kitView =
            com.bytedance.lynx.hybrid.h_2.c(containerID)

        // Only subscribeGlobalEvent == true registers a subscriber. A null flag counts as false,
        // so an entry with both flags null registers nothing.
        fun handleEvent(
            bySharedData: Boolean?,
            subscribeGlobalEvent: Boolean?,
            eventName: String,
            timestamp: Long,
            callback: XBridgeMethod.b_2?,
        ) {
            // A null bySharedData takes the else branch, the same as false.
            if (bySharedData == true) {
                if (subscribeGlobalEvent == true) {
                    // Reuses the list already stored in the hybrid context, or starts a new one
                    // when none exists. Repeated subscriptions therefore pile up in one list, and
                    // subscribing the same name twice adds two records.
                    val allEvents =
                        kitView?.hybridContext?.a(com.bytedance.hybrid.spark.multiviews.event.c_2::class.java)
                            ?: com.bytedance.hybrid.spark.multiviews.event.c_2(null)
                    val e = com.bytedance.hybrid.spark.multiviews.event.b_2(
                        eventName,
                        object : com.bytedance.ies.xbridge.event.d_2 {
                            override fun a(jsEvent: com.bytedance.ies.xbridge.event.c_2) {
                                if (multiViewsManager != null) {
                                    TemplateData.fromMap(jsEvent.params?.toMap())
                                    // the multi-views manager path always fails
                                    throw NullPointerException()
                                }
                            }

                        })
                    // Changes the list in place. The write-back below is still needed so that a
                    // newly created list gets stored in the context.
                    allEvents.a.add(e)

                    kitView?.hybridContext?.h(com.bytedance.hybrid.spark.multiviews.event.c_2::class.java, allEvents)
                    EventCenter.a(e.a, e.b)
                }
                if (multiViewsManager != null) {
                    com.bytedance.hybrid.spark.multiviews.event.d_2(null, object : XBridgeMethod.b_2 {
                        override fun a(eventName: String, paramsMap: com.bytedance.ies.xbridge.i_2?) {
                            if (multiViewsManager != null) {
                                TemplateData.fromMap(paramsMap?.toMap())
                                // the multi-views manager path always fails
                                throw NullPointerException()
                            }
                        }

                    }, kitView)
                    // the multi-views manager path always fails
                    throw NullPointerException()
                }
            } else {
                // Same registration as the shared-data branch, but the listener is
                // EventSubscribeAdapter, which passes events to the bridge callback taken from the
                // SDK context.
                if (subscribeGlobalEvent == true) {
                    val allEvents =
                        kitView?.hybridContext?.a(com.bytedance.hybrid.spark.multiviews.event.c_2::class.java)
                            ?: com.bytedance.hybrid.spark.multiviews.event.c_2(null)
                    val e = com.bytedance.hybrid.spark.multiviews.event.b_2(
                        eventName,
                        EventSubscribeAdapter(callback)
                    )
                    allEvents.a.add(e)
                    kitView?.hybridContext?.h(com.bytedance.hybrid.spark.multiviews.event.c_2::class.java, allEvents)
                    EventCenter.a(e.a, e.b)
                }
                if (multiViewsManager != null) {
                    com.bytedance.hybrid.spark.multiviews.event.d_2(
                        null,
                        callback,
                        kitView
                    )
                    // the multi-views manager path always fails
                    throw NullPointerException()
                }
            }
        }

        // The top-level fields are handled even when eventNames is present. An empty event name is
        // still registered when subscribeGlobalEvent is true.
        handleEvent(
            params.bySharedData,
            params.subscribeGlobalEvent,
            event,
            timestamp,
            iCallback
        )
        // Each entry uses its own flags, name and timestamp, with -1 when the timestamp is
        // missing.
        events.forEach {
            handleEvent(
                it.bySharedData,
                it.subscribeGlobalEvent,
                it.eventName,
                it.timestamp?.toLong() ?: -1L,
                iCallback
            )
        }
        // Success is reported only after the top-level event and every list entry have gone
        // through handleEvent.
        callback.onSuccess(createXModel(SubscribePageEventResult::class.java))
    }

    override fun release() {
        super.release()
        if (multiViewsManager != null) {
            // the multi-views manager path always fails
            throw NullPointerException()
        }
    }
}
