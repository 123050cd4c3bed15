/*
 * Receives business events from the web bridge and forwards them to businessHandler only when the
 * event's pageId equals the string hash code of the activity hosting the controller's container.
 * When businessName is set, each event also advances the controller's lastEventId and logs whether
 * the route matched.
 */
package com.pribelor.business.concurrent_solving.web

import app.business.BusinessHandler
import com.pribelor.business.concurrent_solving.debug.CyroTorLogger
import com.ss.android.common.utility.extension.findActivity

internal class BusinessEventHandler(
    private val controller: CyroTorAnswerWebViewController,
    private val businessName: String?,
    private val businessHandler: (Map<*, *>, String) -> Unit
) : BusinessHandler {

    override fun handleBusiness(dataMap: Map<String, String>, dataString: String, pageId: String?) {
        // If no activity is found, activityId is null and only a null pageId matches. An activity
        // with hash code 12345 matches pageId "12345".
        val pageActivity = controller.container.context.findActivity()
        val activityId = pageActivity?.hashCode()?.toString()
        if (businessName != null) {
            // Only named handlers advance the counter; unnamed ones leave lastEventId unchanged.
            controller.lastEventId += 1L
            CyroTorLogger.info(
                controller.logTag,
                "business event received, sequence=${controller.lastEventId}, business=$businessName, " +
                    "routeMatched=${pageId == activityId}, pageId=$pageId, " +
                    "expectedActivityId=${activityId.orEmpty()}, " +
                    "controllerId=${System.identityHashCode(controller)}, " +
                    "webViewId=${controller.webView?.hashCode()}, " +
                    "dataKeys=${dataMap.keys.joinToString()}"
            )
        }
        if (pageId == activityId) {
            businessHandler(dataMap, dataString)
        }
    }
}
