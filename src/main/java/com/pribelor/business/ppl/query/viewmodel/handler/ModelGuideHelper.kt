/*
 * Decides whether to emit a free-trial model guide event in response to CheckShowModelGuideAction.
 * If the premium-model free-trial feature is enabled, it does nothing. Otherwise it checks
 * eligibility against equity, user settings and prefs. It then requires both the LOADING_FINISH
 * and SOLVING_DONE scenes, in either order, and tracks them with two flags kept across calls. The
 * event is emitted on the eligible call that completes the pair, and all other actions are
 * ignored.
 */
package com.pribelor.business.ppl.query.viewmodel.handler

import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.viewmodel.QueryResultViewModel
import com.ss.android.infrastructure.downgrade.AvailableChecker
import com.ss.android.infrastructure.settings.bizsetting.UserSettingsPreferences
import com.ss.common.ehiaccount.provider.EquityProvider
import app.dispatch.ViewAction
import logging.AppLoggerHolder
import copilot.prefs.CopilotPrefs
import app.query.result.ShowModelGuideEvent

class ModelGuideHelper(
    repo: QueryResultViewModel,
    emit: (Any) -> Unit
) : BaseHandler(repo, emit) {

    /**
     * Both flags are set only on eligible checks and are never reset here. Once both are true,
     * every later eligible check of either scene emits again.
     */
    var solvingDone = false
    var loadingFinished = false

    override fun handleAction(action: ViewAction) {
        if (action is UIAction.CheckShowModelGuideAction) {
            var targetGuideType = GuideType.NONE
            val freemiumEnabled = AvailableChecker.run { AvailableChecker.Feature.PREMIUM_MODEL_FREE_TRIAL.isEnabled() }
            // Returning early skips the logging and leaves both flags unchanged.
            if (freemiumEnabled) return
            // These four reads are used only for the log line. The condition below reads its
            // sources again.
            val premiumModelFreeTrialClaimed = UserSettingsPreferences.premiumModelFreeTrialClaimed
            val remainAdvanceModelTrialCount = EquityProvider.getRemainAdvanceModelTrial()
            val enableReceivePremiumModelDailyFreeTrial = UserSettingsPreferences.enableReceivePremiumModelDailyFreeTrial
            val modelFreeTrialGuideHasShown = CopilotPrefs.modelFreeTrialGuideHasShown
            AppLoggerHolder.instance.debug(
                "ModelGuideHelper",
                "call enableShowFreeTrialGuide, " +
                        "premiumModelFreeTrialClaimed: $premiumModelFreeTrialClaimed, " +
                        "remainAdvanceModelTrialCount: $remainAdvanceModelTrialCount, " +
                        "enableReceivePremiumModelDailyFreeTrial: $enableReceivePremiumModelDailyFreeTrial, " +
                        "modelFreeTrialGuideHasShown: $modelFreeTrialGuideHasShown"
            )
            // All five conditions must hold: no equity, trial claimed, zero remaining trials,
            // daily trial receivable, and guide not yet shown.
            val showPremiumModelFreeTrialGuide = !EquityProvider.isEquityAvailable() &&
                    UserSettingsPreferences.premiumModelFreeTrialClaimed &&
                    EquityProvider.getRemainAdvanceModelTrial() == 0 &&
                    UserSettingsPreferences.enableReceivePremiumModelDailyFreeTrial &&
                    !CopilotPrefs.modelFreeTrialGuideHasShown
            if (showPremiumModelFreeTrialGuide) {
                targetGuideType = GuideType.FREE_TRIAL
            }
            AppLoggerHolder.instance.debug(
                "ModelGuideHelper",
                "call checkShowGuide, " +
                        "targetGuideType: $targetGuideType"
            )
            if (targetGuideType != GuideType.NONE) {
                // Example: LOADING_FINISH arrives first, sets loadingFinished and clears the
                // target because solvingDone is false. A later SOLVING_DONE sets solvingDone,
                // finds loadingFinished true and emits FREE_TRIAL.
                when (action.scene) {
                    CheckScene.LOADING_FINISH -> {
                        loadingFinished = true
                        if (!solvingDone) targetGuideType = GuideType.NONE
                    }
                    CheckScene.SOLVING_DONE -> {
                        solvingDone = true
                        if (!loadingFinished) targetGuideType = GuideType.NONE
                    }
                    else -> targetGuideType = GuideType.NONE
                }
            }
            if (targetGuideType != GuideType.NONE) {
                emit(ShowModelGuideEvent(targetGuideType))
            }
        }
    }

    /**
     * NONE means no event is emitted.
     */
    enum class GuideType {
        NONE,
        FREE_TRIAL
    }

    enum class CheckScene {
        LOADING_FINISH,
        SOLVING_DONE
    }
}
