/*
 * Handles the confirm tap in the delete popup: it tracks the click, then calls the parent delete
 * callback if there is one, otherwise it sends a clearMessage chat event through the bridge.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.welsato.common.track.CommonEventTracker
import track.EventSink
import org.json.JSONObject

/** 确认 Delete：优先父层 [onDeleteConfirmed]，否则发 clearMessage。 */
internal class TutorChatMoreMenuDeleteConfirmAction(
    private val trackHandler: EventSink,
    private val onDeleteConfirmed: (() -> Unit)?,
    private val bridgeController: TutorChatBridgeController?,
    private val deleteEventRuntimeTabSnapshot: String?,
) : () -> Unit {
    override fun invoke() {
        CommonEventTracker.trackClick(trackHandler, buttonType = "confirm", page = "delete_chat_confirm_popup")
        // invoke returns Unit, never null, so the bridge branch runs only when onDeleteConfirmed
        // is null. When both are null, only the click is tracked.
        onDeleteConfirmed?.invoke() ?: bridgeController?.let {
            it.sendEvent(
                "app.sendChatEvent", "clearMessage",
                JSONObject().apply {
                    put("type", "clearMessage")
                    it.fillTabField(deleteEventRuntimeTabSnapshot, this)
                },
            )
        }
    }
}
