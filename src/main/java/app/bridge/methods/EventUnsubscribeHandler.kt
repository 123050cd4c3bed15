/*
 * Handles a bridge call that removes a page's subscription to one event. It looks up the
 * container's kit view and scans the subscriber list stored in that view's hybrid context for
 * records whose a equals the requested event name. For each match, it removes the listener entry
 * from both EventCenter maps: c, keyed by the record's b and then by event name, and b, keyed by
 * event name. When the inner map becomes empty, it also drops the outer entry. Success is reported
 * whether or not anything matched.
 */
package app.bridge.methods

import com.bytedance.hybrid.spark.multiviews.SparkMultiViewsManager
import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.event.EventCenter
import com.bytedance.sdk.xbridge.registry.core.XBridgePlatformType
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.utils.createXModel
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 取消订阅事件
 */
class EventUnsubscribeHandler : UnsubscribePageEventMethod() {
    override fun handle(
        params: UnsubscribePageEventParams,
        callback: CompletionBlock<UnsubscribePageEventResult>,
        type: XBridgePlatformType
    ) {
        val containerID = getSDKContext()?.containerID ?: ""
        val event = params.eventName
        val timestamp = System.currentTimeMillis()
        val iCallback = getSDKContext()?.getObject(XBridgeMethod.b_2::class.java)
        val manager = getSDKContext()?.getObject(SparkMultiViewsManager::class.java)
        val kitView =
            com.bytedance.lynx.hybrid.h_2.c(containerID)
        if (manager != null) {
            com.bytedance.hybrid.spark.multiviews.event.d_2(
                containerID,
                iCallback,
                kitView
            )
            // the multi-views manager path always fails
            throw NullPointerException()
        }
        // Nothing is removed when the kit view, its context or the stored list is missing. The
        // records themselves stay in the context list; only the EventCenter entries are removed.
        kitView?.hybridContext?.a(com.bytedance.hybrid.spark.multiviews.event.c_2::class.java)?.also { allSubscribers ->
            allSubscribers.a?.forEach { subscriber ->
                //find target subscriber and remove it
                if (subscriber.a == event) {
                    subscriber.a?.also { name ->
                        subscriber.b?.also { bid ->
                            val all = EventCenter.c.value as
                                    ConcurrentHashMap<Any, ConcurrentHashMap<String, com.bytedance.ies.xbridge.event.e_2>>
                            // Example: with c holding {k1: {click: L}} and b holding {click: [L,
                            // M]}, unsubscribing click leaves b as {click: [M]} and removes k1
                            // from c, since its inner map is now empty.
                            all[bid]?.also { events ->
                                events[name]?.also { item ->
                                    (EventCenter.b.value as
                                            ConcurrentHashMap<String, CopyOnWriteArrayList<com.bytedance.ies.xbridge.event.e_2>>)[name]
                                        ?.remove(item)
                                    events.remove(name)
                                }
                                if (events.isEmpty()) {
                                    all.remove(bid)
                                }
                            }
                        }
                    }
                }
            }
        }


        callback.onSuccess(createXModel(UnsubscribePageEventResult::class.java))
    }
}
