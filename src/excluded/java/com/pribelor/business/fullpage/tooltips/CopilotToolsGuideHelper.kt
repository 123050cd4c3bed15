/*
 * Decides when to emit a ShowCopilotToolTipsGuideEvent, driven by view actions routed into
 * onResult. Four private fields record page progress: the answer rect, whether loading finished,
 * the last scroll offset and whether solving is done. checkShowGuide updates and tests them per
 * CheckScene. Only when a scene's gate passes does it call shouldShowGuide, which checks stored
 * preferences and the current QueryResultState. LOADING_FINISH and SOLVING_DONE each set one flag
 * and test the other, so the guide can fire after both in either order.
 */
package com.pribelor.business.fullpage.tooltips

import android.graphics.Rect
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.viewmodel.QueryResultViewModel
import com.pribelor.business.fullpage.query.viewmodel.handler.BaseHandler
import com.pribelor.common.business.utility.input.copilot.ShortCutState
import com.ss.android.infrastructure.downgrade.AvailableChecker
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.android.service.idladdtionaldef.PbModelKey
import copilot.CopilotPreferences
import kotlinx.coroutines.flow.o1_2
import logging.Logger
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import app.event3.QueryResultState
import app.event3.ShowCopilotToolTipsGuideEvent

/**
 * uiState.value is read when each action arrives, so every check sees the state current at that
 * moment.
 */
class CopilotToolsGuideHelper(
    val uiState: o1_2<QueryResultState>,
    repo: QueryResultViewModel,
    emit: (UiEvent) -> Unit,
) : BaseHandler(repo, emit) {
    /**
     * Set from the first-paragraph callout action and passed as-is into the emitted event, so the
     * event can carry null if no rect has arrived yet.
     */
    private var answerRect: Rect? = null
    private var loadingFinished: Boolean = false
    /**
     * The LOADING_FINISH, SOLVING_DONE and SET_RECT gates pass only while this is exactly 0.
     */
    private var scrollY: Int = 0
    /**
     * Set only by the SOLVING_DONE scene and never reset in this class, like loadingFinished.
     */
    private var copilotFirstShow: Boolean = false

    /**
     * Only these four action kinds are handled; any other action is ignored.
     */
    override fun onResult(action: ViewAction) {
        if(action is UIAction.CheckShowCopilotToolGuideAction) {
            checkShowGuide(action.scene, uiState.value)
        } else if(action is UIAction.UpdateScrollYAction) {
            this.scrollY = action.scrollY
        } else if (action is UIAction.AnswerViewUIAction.FirstParagraphCalloutRectAction) {
            answerRect = action.rect
            // With the setting on, the rect's arrival reruns the check under the SET_RECT gate.
            if (SettingManagerDelegator.solvingSettings().enableGuideRectCheck) {
                checkShowGuide(CheckScene.SET_RECT, uiState.value)
            }
        } else if (action is UIAction.ChangeModelAction) {
            handleChangeModelAction(action)
        }
    }

    enum class CheckScene {
        LOADING_FINISH,
        SOLVING_DONE,
        SCROLL_TO_TOP,
        SET_RECT,
    }

    /**
     * The rect is cleared only when the rect-check setting is on, so a later emit carries null
     * until a new rect action arrives.
     */
    private fun handleChangeModelAction(event: UIAction.ChangeModelAction) {
        Logger.d(tag = "CopilotToolsGuideHelper", msg = "handleChangeModelAction")
        if (SettingManagerDelegator.solvingSettings().enableGuideRectCheck) {
            answerRect = null
        }
    }

    /**
     * Final gate after a scene's own conditions. It logs its inputs, then rejects in order on
     * preferences, selected model, subject type and solution type. It returns true only for a
     * CommonShortCuts copilot state with a non-empty shortcut list.
     */
    private fun shouldShowGuide(state: QueryResultState) : Boolean {
        val answer = state.answerData
        val dataType = answer.subjectType
        val solutionType = answer.answerData?.solution?.solutionType

        repo.log(buildString {
            append("checkShowGuide--innerCheck, hasShowCopilotToolsGuide: ")
            append(CopilotPreferences.getHasShowCopilotToolsGuidePref())
            append(", hasUseTools: ")
            append(CopilotPreferences.getHasUseToolsPref())
            append(", requestCount: ")
            append(CopilotPreferences.getRequestCount2())
            append(", subjectType: ")
            append(dataType)
            append(", solutionType: ")
            append(solutionType)
        })

        if (CopilotPreferences.getHasShowCopilotToolsGuidePref()) return false
        if (CopilotPreferences.getHasUseToolsPref()) return false
        // Example: a count of 4 returns false before the state is consulted; 5 or more passes this
        // check.
        if(CopilotPreferences.getRequestCount2() < 5) return false

        // Compares against a freshly built Selected value, so this depends on that type's
        // equality; any other selection fails.
        if (state.modelStageState.selectedModel != UIState.Normal.ModelStage.Selected(PbModelKey.StandardModel)) return false

        if (dataType == 1) return false

        if (solutionType == 1) return false //no solutions show

        // Example: solutionType 2 with an empty answer text returns false even when every earlier
        // check passed.
        if (solutionType == 2) {
            val text = state.answerData.answerData?.getCurrentAnswerData()?.answer?.answerText

            if (text.isNullOrEmpty()) return false
        }

        if (solutionType == 3) return false

        val ss = state.copilotState

        if (ss is ShortCutState.CommonShortCuts) {
            return ss.shortCutList.isNotEmpty()
        }

        // Any copilot state other than CommonShortCuts ends here.
        return false
    }

    /**
     * With FREE_CHAT enabled it returns before any flag is updated, so this call leaves
     * loadingFinished and copilotFirstShow unchanged.
     */
    private fun checkShowGuide(scene: CheckScene, state: QueryResultState) {
        if (AvailableChecker.isEnabled(AvailableChecker.Feature.FREE_CHAT)) {
            return
        }
        repo.log("checkShowGuide, scene: $scene, loadingFinish: $loadingFinished, scrollY: $scrollY, copilotFirstShow: $copilotFirstShow")
        when (scene) {
            CheckScene.LOADING_FINISH -> {
                // The flag is set before the gate, so a later SOLVING_DONE or SET_RECT can still
                // emit even if this call does not.
                this.loadingFinished = true
                if (this.copilotFirstShow && this.scrollY == 0) {
                    if (shouldShowGuide(state)) {
                        emit(ShowCopilotToolTipsGuideEvent(answerRect))
                    }
                }
            }
            CheckScene.SOLVING_DONE -> {
                this.copilotFirstShow = true
                if (this.loadingFinished && this.scrollY == 0) {
                    if (shouldShowGuide(state)) {
                        emit(ShowCopilotToolTipsGuideEvent(answerRect))
                    }
                }
            }
            // This gate ignores scrollY and copilotFirstShow but requires the shortcut state up
            // front, which shouldShowGuide checks again.
            CheckScene.SCROLL_TO_TOP -> {
                if (this.loadingFinished && state.copilotState is ShortCutState.CommonShortCuts) {
                    if (shouldShowGuide(state)) {
                        emit(ShowCopilotToolTipsGuideEvent(answerRect))
                    }
                }
            }
            // Changes no flag; it is only an extra point where the combined conditions are
            // retested.
            CheckScene.SET_RECT -> {
                if (this.loadingFinished && this.copilotFirstShow && this.scrollY == 0) {
                    if (shouldShowGuide(state)) {
                        emit(ShowCopilotToolTipsGuideEvent(answerRect))
                    }
                }
            }
        }
    }
}
