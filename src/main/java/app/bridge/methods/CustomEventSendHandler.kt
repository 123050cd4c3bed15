/*
 * Handles a bridge call that publishes a page event. It reads the event name, optional parameter
 * map and timestamp, turns the parameters into a JSON object, and looks up a multi-views manager
 * in the SDK context. When no manager is found, it reports an empty success result.
 */
package app.bridge.methods

import com.bytedance.hybrid.spark.multiviews.SparkMultiViewsManager
import com.bytedance.sdk.xbridge.registry.core.XBridgePlatformType
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.utils.createXModel
import org.json.JSONObject

class CustomEventSendHandler : PublishPageEventMethod() {
    override fun handle(
        params: PublishPageEventParams,
        callback: CompletionBlock<PublishPageEventResult>,
        type: XBridgePlatformType
    ) {
        val event = params.eventName
        val data = params.params
        // A missing timestamp becomes -1.
        val ts = params.timestamp?.toLong() ?: -1L
        val context = getSDKContext()
        val manager = context?.getObject(SparkMultiViewsManager::class.java)
        // Null parameters leave eventData null; otherwise the map is copied into a mutable map
        // before it is wrapped in a JSONObject.
        val eventData = data?.toMutableMap()?.let {
            com.bytedance.ies.xbridge.c_2(
                JSONObject(it)
            )
        }
        if (manager != null) {
            com.bytedance.hybrid.spark.multiviews.event.a_2(event, ts, eventData)
            // the multi-views manager path always fails
            throw NullPointerException()
        }
        callback.onSuccess(createXModel(PublishPageEventResult::class.java))
    }
}
