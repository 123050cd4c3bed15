/*
 * Decides when to emit a ShowCopilotToolTipsGuideEvent on the query result page. handleAction
 * records the scroll position and the answer rect and triggers checks. checkShowGuide tracks
 * whether loading has finished and whether solving is done, and emits only once both have
 * happened, most scenes also requiring a scroll position of 0. shouldShowGuide adds lasting
 * preference limits and the current model, subject, solution and shortcut state. The flags live on
 * the instance and are only ever set to true, never reset.
 */
package com.pribelor.business.ppl.tooltips

import android.graphics.Rect
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import app.query.result.QueryResultState
import app.query.result.ShowCopilotToolTipsGuideEvent
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.viewmodel.QueryResultViewModel
import com.pribelor.business.ppl.query.viewmodel.handler.BaseHandler
import com.pribelor.common.business.utility.input.copilot.ShortCutState
import com.ss.android.infrastructure.downgrade.AvailableChecker
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.android.service.idladdtionaldef.PbModelKey
import copilot.prefs.CopilotPrefs
import kotlinx.coroutines.flow.StateFlow
import logging.Logger

class CopilotToolsGuideHelper(
    val uiState: StateFlow<QueryResultState>,
    repo: QueryResultViewModel,
    emit: (UiEvent) -> Unit,
) : BaseHandler(repo, emit) {

    /**
     * Set only by the LOADING_FINISH scene.
     */
    private var loadingFinish = false
    private var scrollY = 0
    /**
     * Set only by the SOLVING_DONE scene.
     */
    private var copilotFirstShow = false
    /**
     * Passed as-is into every emitted event, so it may be null.
     */
    private var answerRect: Rect? = null
    /**
     * The action type checks are independent ifs, so each action reaches at most the branch for
     * its own type.
     */
    override fun handleAction(action: ViewAction) {
        if (action is UIAction.CheckShowCopilotToolGuideAction) {
            checkShowGuide(action.scene, uiState.value)
        }

        if (action is UIAction.UpdateScrollYAction) {
            this.scrollY = action.scrollY
        }

        // The rect is always stored. Only when enableGuideRectCheck is on does it also trigger a
        // new check.
        if (action is UIAction.AnswerViewUIAction.FirstParagraphCalloutRectAction) {
            this.answerRect = action.rect
            if (SettingManagerDelegator.solvingSettings().enableGuideRectCheck) {
                checkShowGuide(CheckScene.SET_RECT, uiState.value)
            }
        }

        if (action is UIAction.ChangeModelAction) {
            handleChangeModelAction(action)
        }
    }

    /**
     * After a model change with the setting on, events carry a null rect until a new
     * FirstParagraphCalloutRectAction arrives.
     */
    private fun handleChangeModelAction(action: UIAction.ChangeModelAction) {
        Logger.d("CopilotToolsGuideHelper", "handleChangeModelAction")
        if (SettingManagerDelegator.solvingSettings().enableGuideRectCheck) {
            answerRect = null
        }
    }

    /**
     * The checks run in order, and the first one that fails returns false. A requestCount3 of 4 is
     * rejected and 5 passes. The model test depends on the equals of ExpandableStageContentState.
     * Subject type 1 and solution types 1 and 3 are rejected. Type 2 passes only with non-empty
     * answer text, and other or null types fall through. Last, copilotState must be
     * CommonShortCuts with at least one shortcut.
     */
    fun shouldShowGuide(queryState: QueryResultState): Boolean {
        val subjectType = queryState.answerData.subjectType
        val solutionType = queryState.answerData.curAnswer?.solution?.solutionType
        val hasShowCopilotToolsGuide = CopilotPrefs.hasShowCopilotToolsGuide
        val hasUseTools = CopilotPrefs.hasUseTools
        val requestCount = CopilotPrefs.requestCount3
        Logger.d("CopilotToolsGuideHelper", 
            "checkShowGuide--innerCheck, hasShowCopilotToolsGuide: $hasShowCopilotToolsGuide, hasUseTools: $hasUseTools, " +
                    "requestCount: $requestCount, subjectType: $subjectType, solutionType: $solutionType"
        )
        if (CopilotPrefs.hasShowCopilotToolsGuide) return false
        if (CopilotPrefs.hasUseTools) return false
        if (CopilotPrefs.requestCount3 < 5) return false
        if (queryState.modelStageState.curModel != UIState.Normal.ModelKeyState.ExpandableStageContentState(
                PbModelKey.GauthAiKey
            )
        ) return false
        if (subjectType == 1) return false
        if (solutionType == 1) return false
        if (solutionType == 2) {
            if (queryState.answerData.curAnswer?.findAnswerExt()?.answer?.answerText.isNullOrEmpty()) {
                return false
            }
        }
        if (solutionType == 3) return false
        val copilotState = queryState.copilotState
        return if (copilotState is ShortCutState.CommonShortCuts) {
            copilotState.shortCutList.isNotEmpty()
        } else {
            false
        }
    }

    fun checkShowGuide(scene: CheckScene, queryState: QueryResultState) {
        // This returns before any flag is set, so while FREE_CHAT is enabled loadingFinish and
        // copilotFirstShow stay false.
        if (AvailableChecker.run { AvailableChecker.Feature.FREE_CHAT.isEnabled() }) return
        Logger.d("CopilotToolsGuideHelper", "checkShowGuide, scene: $scene, loadingFinish: $loadingFinish, scrollY: $scrollY, copilotFirstShow: $copilotFirstShow")
        when (scene) {
            // LOADING_FINISH and SOLVING_DONE can come in either order, and whichever arrives
            // second can emit. For example, SOLVING_DONE first only sets copilotFirstShow; a later
            // LOADING_FINISH at scrollY 0 then emits if shouldShowGuide passes.
            CheckScene.LOADING_FINISH -> {
                this.loadingFinish = true
                if (copilotFirstShow && scrollY == 0 && shouldShowGuide(
                        queryState
                    )
                ) {
                    emit(ShowCopilotToolTipsGuideEvent(answerRect))
                }
            }

            CheckScene.SOLVING_DONE -> {
                this.copilotFirstShow = true
                if (loadingFinish && scrollY == 0 && shouldShowGuide(queryState)) {
                    emit(ShowCopilotToolTipsGuideEvent(answerRect))
                }
            }

            // scrollY is not checked here. Only loadingFinish, copilotFirstShow and the
            // shouldShowGuide rules gate this scene.
            CheckScene.SCROLL_TO_TOP -> {
                // The CommonShortCuts test is checked again inside shouldShowGuide.
                if (loadingFinish && copilotFirstShow &&
                    queryState.copilotState is ShortCutState.CommonShortCuts &&
                    shouldShowGuide(queryState)
                ) {
                    emit(ShowCopilotToolTipsGuideEvent(answerRect))
                }
            }

            CheckScene.SET_RECT -> {
                if (loadingFinish && copilotFirstShow && scrollY == 0 && shouldShowGuide(
                        queryState
                    )
                ) {
                    emit(ShowCopilotToolTipsGuideEvent(answerRect))
                }
            }
        }
    }

    /**
     * Passed by handleAction and by outside callers of checkShowGuide to say which event triggered
     * the check.
     */
    enum class CheckScene {
        LOADING_FINISH,
        SOLVING_DONE,
        SCROLL_TO_TOP,
        SET_RECT,
    }
}
