package com.pribelor.business.concurrent_solving.model

import app.cyrotor.action.CyroTorObleLiaRequest
import app.cyrotor.action.CyroTorUiState
import app.cyrotor.action.getQuestionId
import app.cyrotor.action.getSolution
import app.cyrotor.action.isPositiveId
import com.pribelor.business.concurrent_solving.contract.CyroTorTab
import com.welsato.h.question.proto.PB_QUESTION.ShortCutEntry
import com.welsato.h.question.proto.PB_QUESTION.Solution
import com.ss.android.service.ppl.ObleLiaEvent
import com.ss.android.service.idladdtionaldef.PbModelKey

/**
 * The chat context of an answer: a positive question id is required; the solution gives its ids
 * and type when there is one.
 */
internal object CyroTorChatContextFactory {
    fun createContext(questionId: String?, solution: Solution?, scene: CyroTorChatScene, modelKey: String): CyroTorChatContext? {
        val id = questionId?.takeIf { isPositiveId(it) } ?: return null
        return CyroTorChatContext(
            scene = scene,
            questionId = id,
            solutionId = solution?.solutionIdText,
            answerId = solution?.currentAnswerIdOrNull(),
            solutionType = solution?.solutionType?.toString(),
            subjectType = null,
            modelKey = modelKey,
        )
    }

    /** The Gauth tab talks about its answer, the pro tab about the question. */
    fun createContextFromState(state: CyroTorUiState): CyroTorChatContext? = when (state.selectedTab) {
        CyroTorTab.GAUTH -> createContext(state.getQuestionId(), state.getSolution(), CyroTorChatScene.GAUTH, PbModelKey.GauthAiKey.KEY)
        CyroTorTab.GAUTH_PRO -> createContext(state.getQuestionId(), null, CyroTorChatScene.PRO_LIST, PbModelKey.GauthAiKey.KEY)
    }?.copy(subjectType = state.question?.stemDesc?.subjectType)
    /** The pro detail page talks about its one solution, of the given subject. */
    fun buildProDetailContext(questionId: String?, solution: Solution, subjectType: Int, modelScene: String): CyroTorChatContext? =
        createContext(questionId, solution, CyroTorChatScene.PRO_DETAIL, modelScene)?.copy(subjectType = subjectType)

    /** The free chat request for one event about the context's answer; a tracked input submit is not tracked again. */
    fun createChatEvent(
        context: CyroTorChatContext,
        event: ObleLiaEvent,
        content: String?,
        quotation: String?,
        recommendQuestionJson: String?,
        scene: String?,
        selectAskKey: String?,
        shortcutEntries: List<ShortCutEntry>,
        isSelectionQuickAction: Boolean,
    ) = CyroTorObleLiaRequest(
        chatEvent = event,
        questionId = context.questionId,
        solutionId = context.solutionId,
        answerId = context.answerId,
        solutionType = context.solutionType,
        subjectType = context.subjectType,
        modelType = context.modelKey,
        explainText = content,
        refText = quotation,
        recommendQuestionJson = recommendQuestionJson,
        scene = scene,
        selectAskKey = selectAskKey,
        inputSubmitTracked = isSelectionQuickAction,
        shortcutEntries = shortcutEntries,
    )
}
