/*
 * Opens the feedback submit page from the more menu after tracking the click. It passes a JSON
 * string built from fixed source fields, plus the scene and, when present, the child chat id.
 */
package com.pribelor.business.glivetutor.tutorchat

import logging.Logger
import android.content.Context
import com.welsato.common.track.CommonEventTracker
import com.ss.android.service.glivetutor.TutorChatRoutePayload
import com.ss.android.service.lynx.LynxWidgetDelegate
import track.EventSink
import org.json.JSONObject
import java.util.Locale

/**  反馈（打开反馈提交页） */
internal class TutorChatMoreMenuFeedbackAction(
    private val trackHandler: EventSink,
    private val context: Context,
    private val routePayload: TutorChatRoutePayload,
    private val menuChildChatIdSnapshot: String?,
    private val deleteDialogTabSnapshot: String?,
) : () -> Unit {
    override fun invoke() {
        CommonEventTracker.trackClick(
            trackHandler,
            buttonType = "feedback",
            page = "more_action_popup",
        )
        val feedbackChildId = menuChildChatIdSnapshot
        val payload = JSONObject()
            .put("from", "tutor_tab")
            .put("from_source", "more")
            .put("hideQuestion", true)
            .put("scene", deleteDialogTabSnapshot ?: routePayload.scene.name.lowercase(Locale.ROOT)).apply {
                // A null or blank child chat id leaves the key out rather than sending an empty
                // value.
                feedbackChildId?.takeIf { it.isNotBlank() }?.let { put("child_chat_id", it) }
            }.toString()
        Logger.i(
            "TutorChatMoreMenu",
            "open feedback childId=${feedbackChildId.orEmpty()} scene=${routePayload.scene}",
        )
        LynxWidgetDelegate.launchFeedbackSubmitPage(context, payload)
    }
}
