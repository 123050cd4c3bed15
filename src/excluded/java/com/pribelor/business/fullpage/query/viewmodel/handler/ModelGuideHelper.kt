/*
 * Decides whether to show the free-trial model guide, and holds it back until both the
 * solving-done and loading-finish checks have reported. Each CheckShowModelGuideAction works out
 * the guide type again from feature, equity and preference state. Only a result other than NONE
 * records its scene flag, and the event is emitted once the other flag is set too. Neither flag is
 * reset here, so once both are true every later qualifying check emits again.
 */
package com.pribelor.business.fullpage.query.viewmodel.handler

import app.dispatch.UiEvent
import app.dispatch.ViewAction
import app.event3.ShowModelGuideEvent
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.viewmodel.QueryResultViewModel
import com.ss.common.ehiaccount.provider.EquityProvider
import com.ss.android.infrastructure.downgrade.AvailableChecker
import com.ss.android.infrastructure.settings.bizsetting.UserSettingsPreferences
import copilot.CopilotPreferences
import logging.Logger

class ModelGuideHelper(
    repo: QueryResultViewModel,
    emit: (UiEvent) -> Unit
) : BaseHandler(repo, emit) {

    /**
     * Each flag is set only by a check of its scene that found a guide to show; a check that gives
     * NONE leaves both flags as they are.
     */
    var solvingDone = false
    var loadingFinished = false

    enum class CheckScene {
        LOADING_FINISH,
        SOLVING_DONE
    }

    enum class GuideType {
        NONE,
        FREE_TRIAL
    }

    override fun onResult(action: ViewAction) {
        when (action) {
            is UIAction.CheckShowModelGuideAction -> {
                val scene = action.scene
                val targetGuideType = when {
                    AvailableChecker.isEnabled(AvailableChecker.Feature.PREMIUM_MODEL_FREE_TRIAL) -> GuideType.NONE
                    else -> {
                        Logger.d(
                            TAG,
                            "call enableShowFreeTrialGuide, " +
                                    "premiumModelFreeTrialClaimed: ${UserSettingsPreferences.premiumModelFreeTrialClaimed2}, " +
                                    "remainAdvanceModelTrialCount: ${EquityProvider.remainAdvanceModelTrial}, " +
                                    "enableReceivePremiumModelDailyFreeTrial: ${UserSettingsPreferences.enableReceivePremiumModelDailyFreeTrial2}, " +
                                    "modelFreeTrialGuideHasShown: ${CopilotPreferences.modelFreeTrialGuideHasShown}"
                        )
                        // FREE_TRIAL needs all of these: no available equity, trial already
                        // claimed, remaining trial count exactly 0, daily switch on and guide not
                        // yet shown; any other state gives NONE.
                        when {
                            // 当前未订阅
                            !EquityProvider.equityAvailable &&
                                    (UserSettingsPreferences.premiumModelFreeTrialClaimed2
                                            // 有权益但是权益已经用完
                                            && EquityProvider.remainAdvanceModelTrial == 0
                                            // 每日开关打开
                                            && UserSettingsPreferences.enableReceivePremiumModelDailyFreeTrial2
                                            && !CopilotPreferences.modelFreeTrialGuideHasShown) -> GuideType.FREE_TRIAL

                            else -> GuideType.NONE
                        }.also {
                            Logger.d(TAG, "call checkShowGuide, targetGuideType: $it")
                        }
                    }
                }
                // Example: SOLVING_DONE with FREE_TRIAL sets solvingDone and returns, since
                // loadingFinished is still false; a later qualifying LOADING_FINISH then finds
                // both true and emits.
                if (targetGuideType != GuideType.NONE) {
                    when (scene) {
                        CheckScene.SOLVING_DONE -> {
                            solvingDone = true
                            if (!loadingFinished) return
                        }
                        CheckScene.LOADING_FINISH -> {
                            loadingFinished = true
                            if (!solvingDone) return
                        }
                    }
                    // Nothing in this class sets modelFreeTrialGuideHasShown, so it does not stop
                    // repeat emits by itself.
                    emit(ShowModelGuideEvent(targetGuideType))
                }
            }
            else -> {}
        }
    }

    companion object {
        private const val TAG = "ModelGuideHelper"
    }
}
