/*
 * Passes a named bridge call to the shared business-event handler, with replies going through a
 * forwarder for the fragment's current page view. An empty or null from falls back to the
 * activity's hash code, which becomes the string "null" without an activity.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.business.web.bridge.CommonJsbEvent

internal class SparkBridgeHandler(
    private val fragment: TutorChatFragment,
) : (String, String, String?, IBridgeContext) -> Unit {
    override fun invoke(name: String, params: String, from: String?, sourceCtx: IBridgeContext) {
        CommonJsbEvent.handleBusinessEvent(
            name,
            params,
            sourceCtx,
            from?.takeIf { it.isNotEmpty() } ?: sourceCtx.activity?.hashCode().toString(),
            SparkEventForwarder(fragment.webKitView, fragment),
        )
    }
}
