/*
 * Builds click tracking events for the home input panel and hands each one to the emit callback.
 * reportAskSubmit derives the content type, image count and optional trimmed query text from a
 * chat input payload. The companion maps an ask decision to a submit target name and emits generic
 * input panel events through a given emitter. firstDurationParams wraps the one-time duration, if
 * there is one, in a params map.
 */
package com.ss.android.business.homepagev2.util

import com.ss.android.business.homepagev2.mvi.HomeAskInputDecision
import com.ss.android.business.homepagev2.mvi.HomeAskSubmitTarget
import com.ss.android.infrastructure.tracking.NewUserFirstDurationTracker
import com.ss.android.service.glivetutor.TutorChatContentType
import com.ss.android.service.glivetutor.TutorChatInputPayload
import app.dispatch.UiEvent
import events.EventBuilder

internal class HomeAskEventEmitter(
    val emit: (UiEvent) -> Unit,
) {
    // Takes the pending home action duration once; failures are reported as no value.
    val consumeFirstDuration: () -> Int? = {
        runCatching { NewUserFirstDurationTracker.session.value.consumeDuration() }
            .getOrNull()
    }
    var submitted = false
    val trackedKeys = mutableSetOf<String>()

    /**
     * Gives null when no duration is available or reading it failed; otherwise a single-entry map,
     * e.g. 1200 becomes {first_duration=1200}.
     */
    fun firstDurationParams(): Map<String, Any>? =
        consumeFirstDuration()?.let { mapOf("first_duration" to it) }

    fun reportAskSubmit(
        payload: TutorChatInputPayload,
        entrySource: String,
    ) {
        val text = payload.text?.trim().orEmpty()
        val imageCount = payload.resourceInfo.size
        // The payload's own content type wins; otherwise one is derived from the image count and
        // trimmed text, and if neither yields a type no event is sent at all.
        val contentType = payload.contentType
            ?: TutorChatContentType.fromImageCountAndText(imageCount = imageCount, questionText = text)
            ?: return
        val params = mutableMapOf<String, Any?>(
            "content_type" to contentType.value,
            "image_cnt" to imageCount,
            "entry_source" to entrySource,
            "is_have_voice_content" to payload.isHaveVoiceContent,
        )
        // Whitespace-only input trims to empty, so query_text is left out of the params instead of
        // being sent as an empty string.
        val queryText = text.takeUnless { it.isEmpty() }
        queryText?.let { params["query_text"] = it }
        emit(
            EventBuilder.ClickEvent(
                "input_field_submit",
                "quick_tools",
                params,
                "gauth_main_page",
                "home_input_panel",
            ),
        )
    }

    companion object {
        fun submitTargetName(decision: HomeAskInputDecision): String? = when {
            // A debug override never gets a name, whatever its target; targets other than the two
            // listed also map to null.
            decision.isDebugOverride -> null
            decision.submitTarget == HomeAskSubmitTarget.AI_TUTOR_THREAD -> "ai_tutor_qa"
            decision.submitTarget == HomeAskSubmitTarget.TEXT_SEARCH -> "search"
            else -> null
        }

        fun emitInputPanelEvent(
            emitter: HomeAskEventEmitter,
            eventName: String,
            elementType: String = "input_panel",
            params: Map<String, Any?>? = null,
            searchSessionId: String = "gauth_main_page",
        ) {
            // The page name is always home_input_panel, while the element type and session id fall
            // back to input_panel and gauth_main_page.
            emitter.emit(
                EventBuilder.ClickEvent(
                    eventName,
                    elementType,
                    params,
                    searchSessionId,
                    "home_input_panel",
                ),
            )
        }
    }
}
