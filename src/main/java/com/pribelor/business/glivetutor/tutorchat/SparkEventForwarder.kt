/*
 * Forwards a named event to the page view it was built with, but only while that view is still the
 * fragment's webKitView, so a replaced view gets nothing.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.ss.android.service.lynx.LynxPageView
import org.json.JSONObject

internal class SparkEventForwarder(
    private val sourceKit: LynxPageView?,
    private val fragment: TutorChatFragment,
) : (String, JSONObject?) -> Unit {

    override fun invoke(name: String, data: JSONObject?) {
        if (sourceKit === fragment.webKitView) {
            sourceKit?.sendEvent(name, listOf(data))
        }
    }
}
