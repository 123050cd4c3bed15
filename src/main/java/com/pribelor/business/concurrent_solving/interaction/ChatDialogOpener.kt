/*
 * Turns a chat request into launch parameters and hands them to the service proxy, which opens the
 * dialog. The method decodes the optional recommended-question JSON, picks the event to send, and
 * copies the request's ids and text fields across. It also reads both solve-model lists from the
 * shared config store and maps the request's shortcut entries into shortcut states. The object
 * keeps no state between calls.
 */
package com.pribelor.business.concurrent_solving.interaction

import androidx.fragment.app.FragmentManager
import app.cyrotor.action.CyroTorObleLiaRequest
import com.pribelor.business.concurrent_solving.result.CyroTorResultHolder
import com.pribelor.business.concurrent_solving.service.CyroTorConfigStore
import com.pribelor.common.business.utility.input.copilot.ShortCutState
import com.welsato.h.ei_chat.proto.PB_EI_CHAT.RecomQuestions
import com.ss.android.common.utility.GsonUtils
import com.ss.android.service.ppl.ObleLiaEvent
import oblelia.ObleLiaLaunchParams
import oblelia.PPLServiceProxy

object ChatDialogOpener {

    /**
     * 把 [CyroTorObleLiaRequest] 翻译成 [ObleLiaLaunchParams] 并透传给 PPL 服务打开 ObleLia Dialog。
     *
     * recommendQuestionJson 非空时尝试解析为推荐题，解析失败按 null 处理。
     */
    fun openRecommendQuestionDialog(
        fragmentManager: FragmentManager,
        request: CyroTorObleLiaRequest,
    ) {
        // A missing string and a thrown parse error both end up as null. The event choice below
        // depends on that null.
        val recommendQuestion = request.recommendQuestionJson?.let { json ->
            runCatching { GsonUtils.fromJsonOrNull(json, RecomQuestions::class.java) }.getOrNull()
        }
        // 推荐题 event 但解不出题目时，降级为 CUSTOM_QUESTION_BOTTOM
        val resolvedObleLiaEvent =
            if (request.chatEvent == ObleLiaEvent.CHAT_EVENT_RECOMMEND_QUESTION && recommendQuestion == null) {
                ObleLiaEvent.CHAT_EVENT_CUSTOM_QUESTION_BOTTOM
            } else {
                // Every other event passes through unchanged, including a recommend event whose
                // question decoded.
                request.chatEvent
            }
        val launchParams = ObleLiaLaunchParams(
            chatEvent = resolvedObleLiaEvent,
            questionId = request.questionId,
            solutionId = request.solutionId,
            answerId = request.answerId,
            solutionType = request.solutionType,
            recommendQuestion = recommendQuestion,
            explainText = request.explainText,
            refText = request.refText,
            subjectType = request.subjectType,
            scene = request.scene,
            modelType = request.modelType,
            selectAskKey = request.selectAskKey,
            proPackSolveModels = CyroTorConfigStore.parseSolveModels(CyroTorConfigStore.proPackSolveModels),
            allSolveModels = CyroTorConfigStore.parseSolveModels(CyroTorConfigStore.allSolveModels),
            inputSubmitTracked = request.inputSubmitTracked,
            serverShortcuts = CyroTorResultHolder.toShortcutItems(request.shortcutEntries, true).map {
                // Each shortcut item's display text becomes the visible name, and its message text
                // goes into obleLiaShowText.
                ShortCutState.ShortCut(
                    name = it.displayText,
                    key = it.key,
                    icon = it.icon,
                    obleLiaShowText = it.messageText,
                )
            },
        )
        // The dialog opens through the proxy on the caller's fragment manager, with null as the
        // third argument.
        PPLServiceProxy.openObleLiaDialog(
            fragmentManager,
            launchParams,
            null,
        )
    }
}
