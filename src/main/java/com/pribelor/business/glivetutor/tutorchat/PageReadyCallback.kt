package com.pribelor.business.glivetutor.tutorchat

import org.json.JSONObject

/** The sender the history strategy flushes its queued deletes and chat changes through once the page is ready. */
internal class PageReadyCallback(
    private val controller: TutorChatBridgeController,
) : (String, JSONObject?, String) -> Boolean {
    override fun invoke(eventName: String, payload: JSONObject?, reason: String): Boolean =
        controller.sendEvent(eventName, reason, payload ?: JSONObject())
}
