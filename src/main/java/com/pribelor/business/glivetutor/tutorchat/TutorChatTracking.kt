/*
 * Reports chat input analytics and builds page parameter maps. A scene is mapped to a private
 * contract with page, from_page, handler use and button fields. trackQuerySubmit uses that
 * contract to send tutor_query_submit through CommonEventTracker. buildPageParams needs no
 * contract; it only resolves the chat and response modes to string values.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.welsato.common.track.CommonEventTracker
import com.ss.android.service.glivetutor.TutorChatContentType
import com.ss.android.service.glivetutor.TutorChatScene
import track.EventSink

internal object TutorChatTracking {
    // 输入和提交相关埋点的场景配置。
    private data class InputTrackingContract(
        val page: String?,
        val fromPage: String?,
        val usesHandler: Boolean,
        val focusButtonType: String,
        val liveTutorSource: String
    ) {
        // 入口事件统一使用 tab_ask_live_tutor。
        val itemType: String = "tab_ask_live_tutor"

        // 仅在 usesHandler 为 true 时透传 handler。
        fun filterHandler(handler: EventSink): EventSink? {
            // The SECONDARY contract passes the handler through; the TAB contract yields null.
            return handler.takeIf { usesHandler }
        }

        /**
         * Folds usesHandler, page, fromPage, the constant itemType and the two strings with
         * multiplier 31. A null string contributes 0.
         */
        override fun hashCode(): Int {
            var result = if (usesHandler) 1 else 0
            result = result * 31 + (page?.hashCode() ?: 0)
            result = result * 31 + (fromPage?.hashCode() ?: 0)
            result = result * 31 + itemType.hashCode()
            result = result * 31 + focusButtonType.hashCode()
            result = result * 31 + liveTutorSource.hashCode()
            return result
        }

        /**
         * Lists itemType as well, which is declared in the body and so not in the data class
         * constructor.
         */
        override fun toString(): String {
            return "InputTrackingContract(usesHandler=$usesHandler, page=$page, fromPage=$fromPage, itemType=$itemType, " +
                "focusButtonType=$focusButtonType, liveTutorSource=$liveTutorSource)"
        }
    }

    // Tab 场景和二级页场景的埋点字段不同。
    private fun contractOf(scene: TutorChatScene): InputTrackingContract {
        // TAB uses a fixed page and an empty fromPage. SECONDARY leaves both null and routes
        // through the handler.
        return when (scene) {
            TutorChatScene.TAB -> InputTrackingContract(
                page = "ai_tutor_main_page",
                fromPage = "",
                usesHandler = false,
                focusButtonType = "tab_tutor_input_text",
                liveTutorSource = "tutor_chat_tab"
            )

            TutorChatScene.SECONDARY -> InputTrackingContract(
                page = null,
                fromPage = null,
                usesHandler = true,
                focusButtonType = "input_field_focus",
                liveTutorSource = "tutor_chat"
            )
        }
    }

    /**
     * 上报 tutor_query_submit 事件；无法识别内容类型时不上报。
     */
    fun trackQuerySubmit(
        handler: EventSink,
        scene: TutorChatScene,
        text: String,
        imageCount: Int,
        isHaveVoiceContent: Int
    ) {
        // If no content type matches the image count and text, the method returns before logging.
        val contentType = TutorChatContentType.fromImageCountAndText(imageCount, text) ?: return
        val contract = contractOf(scene)
        val extraParam = mutableMapOf<String, Any>().apply {
            put("content_type", contentType.value)
            put("image_cnt", imageCount)
            put("entry_source", "manual_input")
            put("is_have_voice_content", isHaveVoiceContent)
            // The trimmed text is sent only when non-empty, so whitespace-only input omits
            // query_text.
            text.trim().takeIf { it.isNotEmpty() }?.let { put("query_text", it) }
        }
        CommonEventTracker.logEvent(
            sink = contract.filterHandler(handler),
            logName = "tutor_query_submit",
            pageName = contract.page,
            eventParams = extraParam + mapOf("from_page" to contract.fromPage, "item_type" to contract.itemType)
        )
    }

    fun buildPageParams(
        entrySource: String,
        hasCurrentConversation: Boolean,
        hasStartedGeneratingForCurrentConversation: Boolean,
        currentPageMode: TutorChatPageMode,
        currentAnswerMode: TutorChatAnswerMode
    ): Map<String, String> {
        // Without a current conversation, chat mode is CHAT and response mode is FAST. With one
        // that has not started generating, the page mode is kept and the response stays FAST.
        val resolvedChatMode = if (hasCurrentConversation) currentPageMode else TutorChatPageMode.CHAT
        val resolvedResponseMode = if (!hasCurrentConversation || !hasStartedGeneratingForCurrentConversation) {
            TutorChatAnswerMode.FAST
        } else {
            currentAnswerMode
        }
        return mapOf(
            "entry_source" to entrySource,
            "current_chat_mode" to resolvedChatMode.value,
            "current_response_mode" to resolvedResponseMode.value
        )
    }
}
