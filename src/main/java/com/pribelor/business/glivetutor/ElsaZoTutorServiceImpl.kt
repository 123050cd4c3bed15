/*
 * Implements the live tutor host service by reading remote config, experiments and stored values
 * from LiveTutorPreferences and turning them into tab choices, recommended questions, answer
 * modes, routes and dialogs. The tab decision runs in a fixed order in getLiveTutorTab: first a
 * debug override on test channels, then the tutor chat config, then the legacy independent tab,
 * and otherwise no tab. getLiveTutorTabEnable follows the same order but returns a boolean.
 * Several methods re-read the AI config and treat a disabled config as missing. Shared flags live
 * in LiveTutorPreferences and in the FeatureFlags singleton, and writes to FeatureFlags lock its
 * INSTANCE.
 */
package com.pribelor.business.glivetutor

import android.os.Bundle

import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity

import com.pribelor.business.glivetutor.bizui.manager.LiveTutorPreferences
import com.pribelor.business.glivetutor.bizui.rate.LiveTutorRateHelper
import com.pribelor.business.glivetutor.bizui.rate.LiveTutorSessionEndedDialog
import com.pribelor.business.glivetutor.tab.LiveTutorTabFragment
import com.pribelor.business.glivetutor.tutorchat.FeatureFlags
import com.pribelor.business.glivetutor.tutorchat.TutorChatActivity
import com.pribelor.business.glivetutor.tutorchat.TutorChatAnswerMode
import com.pribelor.business.glivetutor.tutorchat.TutorChatAnswerModeProvider
import com.pribelor.business.glivetutor.tutorchat.TutorChatConfigHelper
import com.pribelor.business.glivetutor.tutorchat.TutorChatFragment
import com.pribelor.business.glivetutor.tutorchat.TutorChatHistoryModeExperiment
import com.pribelor.business.glivetutor.tutorchat.TutorTabStudyModeExperiment
import com.pribelor.business.glivetutor.tutorchat.TutorSkillsExperiment
import com.pribelor.business.glivetutor.tutorchat.history.TutorChatHistoryLogger
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR
import com.welsato.h.model_comm.proto.Model_Common
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.putParcelableArg
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.service.glivetutor.AiTutorRecommendQuestionConfig
import com.ss.android.service.glivetutor.LiveTutorScheme
import com.ss.android.service.glivetutor.LiveTutorTabHost
import com.ss.android.service.glivetutor.TutorChatAnswerModeOption
import com.ss.android.service.glivetutor.TutorPageListener
import com.ss.android.ui_standard.actionsheet.BottomSheetParamFactory
import com.ss.commonbusiness.context.BaseFragment

import router.SchemeRouter

import app.debug2.DebugServiceProxy
import app.lifecycle3.ActivityStackManager
import logging.Logger
import track.EventSink

@Keep
class ElsaZoTutorServiceImpl : LiveTutorTabHost {

    companion object

    // The legacy tab is used only when the AI tutor config does not ship the new home package.
    private fun isLegacyLiveTutorTabEnabled(): Boolean {
        var config = LiveTutorPreferences.getAiZenraVio()
        // A config whose enable is false is set to null, so the checks below treat it the same as
        // a missing config.
        if (!(config != null && config.enable)) {
            config = null
        }
        // Example: an enabled AI config with homePackage "new_home_2_0" returns false even when
        // independentTabLiveZenraVio2 is enabled. A missing or disabled AI config leaves the
        // decision to the independent tab config.
        if (config?.homePackage != "new_home_2_0") {
            val config2 = LiveTutorPreferences.independentTabLiveZenraVio2
            if (config2 != null && config2.enable) {
                return true
            }
        }
        return false
    }

    /**
     * Returns null both when no config is stored and when it is disabled, so callers cannot tell
     * those cases apart.
     */
    override fun getAiTutorHomePackage(): String? {
        var config = LiveTutorPreferences.getAiZenraVio()
        if (!(config != null && config.enable)) {
            config = null
        }
        return config?.homePackage
    }

    override fun getAiTutorTabTitle(): String? {
        // This reads the title without checking the config's enable flag. A blank or
        // whitespace-only title yields null rather than an empty string.
        val str = LiveTutorPreferences.getAiZenraVio()?.tutorTabConfig?.tabTitle?.trim()
        if (str != null && str.isNotEmpty()) {
            return str
        }
        return null
    }

    override fun getHomeRecommendQuestionConfigs(): List<AiTutorRecommendQuestionConfig> {
        var config = LiveTutorPreferences.getAiZenraVio()
        // The study mode experiment is resolved on every call, even when the method goes on to
        // return the empty list below.
        val resolve = TutorTabStudyModeExperiment.resolveConfig().enable
        if (!(config != null && config.enable)) {
            config = null
        }
        // Questions are offered only for an enabled config on home package "new_home_2_0" whose
        // feature switch sets recommendQuestions to true. A missing feature switch counts as off.
        if (config == null || config.homePackage != "new_home_2_0" || config.featureSwitch?.recommendQuestions != true) {
            return emptyList()
        }
        // With the study mode experiment on, studyRecommendQuestions replaces the regular list
        // only when it is non-empty. Example: experiment on with an empty study list falls back to
        // recommendQuestions.
        var emptyList = config.recommendQuestions ?: emptyList()
        if (resolve) {
            val list2 = config.studyRecommendQuestions ?: emptyList()
            if (list2.isNotEmpty()) {
                emptyList = list2
            }
        }
        // Each entry keeps its own sortIndex and visible flag, and the list is neither sorted nor
        // filtered here. A null guideQueryKey becomes an empty string.
        return emptyList.map { question ->
            AiTutorRecommendQuestionConfig(
                sortIndex = question.sortIndex,
                guideQueryKey = question.guideQueryKey ?: "",
                text = question.text,
                textKey = question.textKey,
                iconUrl = question.icon,
                visible = question.visible
            )
        }
    }

    override fun getLiveTutorTab(): BaseFragment? {
        // On test channels the debug override wins over every config-driven choice.
        val createDebugLiveTutorTabFragment = createDebugLiveTutorTabFragment()
        if (createDebugLiveTutorTabFragment != null) {
            return createDebugLiveTutorTabFragment
        }
        // Tutor chat takes priority over the legacy tab, and each branch logs its reason through
        // TutorChatHistoryLogger. A null result means no tutor tab is available.
        return if (TutorChatConfigHelper.isTutorChatTabEnabled()) {
            TutorChatHistoryLogger.logKey("tutor_tab_selected", detail = "result=tutor_chat source=config")
            TutorChatFragment.newInstance()
        } else if (isLegacyLiveTutorTabEnabled()) {
            TutorChatHistoryLogger.logKey(
                "tutor_tab_not_selected",
                detail = "reason=legacy_tab_enabled",
                level = TutorChatHistoryLogger.KeyLevel.WARN
            )
            LiveTutorTabFragment()
        } else {
            TutorChatHistoryLogger.logKey(
                "tutor_tab_not_selected",
                detail = "reason=no_available_tab",
                level = TutorChatHistoryLogger.KeyLevel.WARN
            )
            null
        }
    }

    /**
     * Only an explicit false counts as disabled. A missing config or missing feature switch
     * returns false here, yet getHomeRecommendQuestionConfigs also returns nothing in those cases.
     */
    override fun isHomeRecommendQuestionsExplicitlyDisabled(): Boolean {
        val featureSwitch = LiveTutorPreferences.getAiZenraVio()?.featureSwitch
        return featureSwitch != null && !featureSwitch.recommendQuestions
    }

    override fun isQaBasicExperienceEnabled(): Boolean {
        return TutorChatHistoryModeExperiment.resolver.enabled
    }

    override fun launchLiveTutorPageFromHomePageOrHomeTab(
        selectModelIsNormal: Boolean?,
        imagePath: String?,
        isExample: Boolean?,
        exampleImage: Model_Common.Image?,
        exampleId: Long?,
        stemText: String?,
        tutorFrom: Int
    ) {
        // The launch parameters are packed into a LiveTutorScheme and put into the bundle under
        // "startLiveTutorPageData".
        val liveTutorScheme = LiveTutorScheme(
            stemText = stemText,
            selectModelIsNormal = selectModelIsNormal,
            imagePath = imagePath,
            isExample = isExample,
            exampleImage = exampleImage,
            exampleId = exampleId,
            tutorFrom = tutorFrom
        )
        val bundle = Bundle()
        bundle.putParcelable("startLiveTutorPageData", liveTutorScheme)
        // The route is built from the top valid activity. Without one, the launch is dropped with
        // only a warning log and the bundle is discarded.
        val topValidActivity = ActivityStackManager.getTopValidActivity()
        if (topValidActivity == null) {
            Logger.AppLoggerHolder.w("ElsaZoTutorServiceImpl", "launchLiveTutorPageFromHomePageOrHomeTab: topActivity is null")
            return
        }
        // The extras are added to the route's intent before open(), so they travel with the
        // launch.
        val buildRoute = SchemeRouter.buildRoute(topValidActivity, "pribelor://gauth_live_tutor")
        buildRoute.intent.putExtras(bundle)
        buildRoute.open()
    }

    /**
     * Clears all six counters and start times used by the rate dialog frequency control: the short
     * type, not-reacted at round end, and not-reacted outside round end.
     */
    fun resetLiveTutorRateDialogFrequencyControl() {
        LiveTutorPreferences.rateShortTypeShowStartTime = 0L
        LiveTutorPreferences.rateShortTypeShowIntervalCount = 0L
        LiveTutorPreferences.rateNotReactInRoundEndCount = 0L
        LiveTutorPreferences.rateNotReactInRoundEndStartTime = 0L
        LiveTutorPreferences.rateNotReactInNotRoundEndCount = 0L
        LiveTutorPreferences.rateNotReactInNotRoundEndStartTime = 0L
    }

    override fun resetStudyModeTutorTabVisitedForDebug() {
        LiveTutorPreferences.hasVisitedStudyModeTutorTabValue = false
    }

    override fun saveIndependentTabLiveZenraVio(config: PB_AI_LIVE_TUTOR.IndependentTabLiveZenraVio) {
        // The protobuf config is stored as a JSON string produced by Gson.
        LiveTutorPreferences.independentTabLiveZenraVio = GsonUtils.toJson(config)
    }

    // Tab switching is only available to debug modes 1 (legacy tab) and 2 (tutor chat tab) on test builds.
    private fun createDebugLiveTutorTabFragment(): BaseFragment? {
        // Non-test channels never get a debug override, whatever debug mode is stored.
        if (!ChannelUtils.isLocalTestOrUpdate(BaseApplication.getAppContext())) {
            return null
        }
        // Any mode other than 1 or 2, such as 0, returns null, so getLiveTutorTab falls through to
        // the config checks.
        val tutorTabDebugMode = DebugServiceProxy.instance.tutorTabDebugMode
        return if (tutorTabDebugMode == 1) {
            Logger.AppLoggerHolder.i("ElsaZoTutorServiceImpl", "#getLiveTutorTab# use legacy LiveTutorTab by debug")
            TutorChatHistoryLogger.logKey(
                "tutor_tab_not_selected",
                detail = "reason=debug_force_legacy debugMode=1",
                level = TutorChatHistoryLogger.KeyLevel.WARN
            )
            LiveTutorTabFragment()
        } else if (tutorTabDebugMode != 2) {
            null
        } else {
            Logger.AppLoggerHolder.i("ElsaZoTutorServiceImpl", "#getLiveTutorTab# use TutorChatTab by debug")
            TutorChatHistoryLogger.logKey("tutor_tab_selected", detail = "result=tutor_chat source=debug")
            TutorChatFragment.newInstance()
        }
    }

    /**
     * Repeats the channel and mode checks of createDebugLiveTutorTabFragment without building a
     * fragment, so the enable check agrees with the tab choice.
     */
    private fun isDebugLiveTutorTabModeEnabled(): Boolean {
        if (!ChannelUtils.isLocalTestOrUpdate(BaseApplication.getAppContext())) {
            return false
        }
        val debugService = DebugServiceProxy.instance
        return debugService.tutorTabDebugMode == 1 || debugService.tutorTabDebugMode == 2
    }

    override fun createTutorChatTab(): BaseFragment {
        // Creates the tutor chat fragment without consulting any config or debug mode.
        return TutorChatFragment.newInstance()
    }

    override fun getLiveTutorTabEnable(): Boolean {
        // In debug modes 1 and 2 the tab is reported as enabled, because getLiveTutorTab returns a
        // fragment in both.
        if (isDebugLiveTutorTabModeEnabled()) {
            Logger.AppLoggerHolder.i(
                "ElsaZoTutorServiceImpl",
                "#getLiveTutorTabEnable# debugMode=" + DebugServiceProxy.instance.tutorTabDebugMode
            )
            return true
        }
        val tutorChatEnabled = TutorChatConfigHelper.isTutorChatTabEnabled()
        val legacyLiveTutorTabEnabled = isLegacyLiveTutorTabEnabled()
        Logger.AppLoggerHolder.i(
            "ElsaZoTutorServiceImpl",
            "#getLiveTutorTabEnable# tutorChat=$tutorChatEnabled, liveTutor=$legacyLiveTutorTabEnabled"
        )
        // This is true exactly when getLiveTutorTab would return a fragment through the config
        // path.
        return tutorChatEnabled || legacyLiveTutorTabEnabled
    }

    override fun getTutorChatAnswerMode(): TutorChatAnswerModeOption {
        // A new provider is created on each call, and the exhaustive when maps the two internal
        // modes one to one onto the service enum.
        val answerMode = TutorChatAnswerModeProvider().getAnswerMode()
        return when (answerMode) {
            TutorChatAnswerMode.FAST -> TutorChatAnswerModeOption.FAST
            TutorChatAnswerMode.GUIDED -> TutorChatAnswerModeOption.GUIDED
        }
    }

    override fun hasVisitedStudyModeTutorTab(): Boolean {
        return LiveTutorPreferences.hasVisitedStudyModeTutorTabValue
    }

    override fun invalidateIndependentTabLiveTutorSnapshot() {
        // All three cached snapshots are set to null together, so none of them survives from the
        // previous config.
        LiveTutorPreferences.cachedAiZenraVio = null
        LiveTutorPreferences.cachedIndependentTabConfig = null
        LiveTutorPreferences.cachedStringHolder = null
        Logger.AppLoggerHolder.i("LiveTutorSp", "invalidateSnapshots: LiveTutorSp compliance snapshots reset")
    }

    override fun isProductionAiTutorTabEnabled(): Boolean {
        // Returns false in debug modes 1 and 2 on test channels even when tutor chat is enabled by
        // config.
        return !isDebugLiveTutorTabModeEnabled() && TutorChatConfigHelper.isTutorChatTabEnabled()
    }

    override fun prepareTutorSkillsCatalog() = TutorSkillsExperiment.prepare()

    override fun isTutorChatPageVisible(): Boolean {
        // The page counts as visible when a TutorChatActivity is on top of the stack or when
        // FeatureFlags.ready is set. isTutorChatTabVisible checks only the flag.
        return ActivityStackManager.getTopActivity() is TutorChatActivity || FeatureFlags.ready
    }

    fun isTutorChatTabVisible(): Boolean {
        return FeatureFlags.ready
    }

    override fun isTutorTabStudyModeExperimentEnabled(): Boolean {
        return TutorTabStudyModeExperiment.resolveConfig().enable
    }

    override fun markTutorChatTabScrollToBottomEntry() {
        // The write locks FeatureFlags.INSTANCE, so it cannot interleave with other code that
        // locks the same object.
        synchronized(FeatureFlags.INSTANCE) {
            FeatureFlags.dismissed = true
        }
    }

    override fun markTutorChatTabStudyModeGuideEntry() {
        synchronized(FeatureFlags.INSTANCE) {
            FeatureFlags.pending = true
        }
    }

    fun resetLiveTutorVoiceGuideBubbleState() {
        LiveTutorPreferences.hasShownVoiceGuideBubble = false
    }

    override fun saveTutorChatAnswerMode(mode: TutorChatAnswerModeOption) {
        val provider = TutorChatAnswerModeProvider()
        val tutorChatAnswerMode = when (mode) {
            TutorChatAnswerModeOption.FAST -> TutorChatAnswerMode.FAST
            TutorChatAnswerModeOption.GUIDED -> TutorChatAnswerMode.GUIDED
        }
        // Only the enum's storageValue is stored, in the provider storage's height field.
        // getTutorChatAnswerMode reads it back through a new provider.
        provider.storage.height = tutorChatAnswerMode.storageValue
    }

    fun setLiveTutorMockWebsocketError(enable: Boolean) {
        LiveTutorPreferences.mockWebsocketError = enable
    }

    override fun showSessionEndedChoiceDialog(
        activity: FragmentActivity?,
        rateDialogType: Int,
        tracker: TutorPageListener?,
        onResult: (Boolean?) -> Unit
    ): Boolean {
        // With no activity, nothing is shown and the caller gets false.
        if (activity == null) {
            return false
        }
        val liveTutorSessionEndedDialog = LiveTutorSessionEndedDialog()
        liveTutorSessionEndedDialog.rateListener = tracker
        val createDefaultParam = BottomSheetParamFactory.createDefaultParam()
        // If the dialog has no arguments bundle yet, the dialog style key is skipped and is not
        // stored.
        val arguments = liveTutorSessionEndedDialog.arguments
        arguments?.putInt("key_rate_dialog_style", rateDialogType)
        liveTutorSessionEndedDialog.putParcelableArg(createDefaultParam)
        liveTutorSessionEndedDialog.dimAmount = 0.3f
        val fragmentManager = activity.supportFragmentManager
        // When showIfNotSaved reports that it did not show the dialog, no result listener is
        // registered and onResult is never called.
        if (!liveTutorSessionEndedDialog.showIfNotSaved(fragmentManager, "live_tutor_session_ended_choice")) {
            return false
        }
        // key_rate: 1 maps to false, 2 maps to true, anything else to null.
        activity.supportFragmentManager.setFragmentResultListener("key_dialog_result_bundle", activity) { _, bundle ->
            val rate = bundle.getInt("key_rate", 0)
            // The listener is bound to the activity's lifecycle. A result bundle without key_rate
            // reads as 0, which yields null.
            onResult(
                when (rate) {
                    1 -> false
                    2 -> true
                    else -> null
                }
            )
        }
        // True means only that the dialog was shown; the user's choice arrives later through
        // onResult.
        return true
    }

    override fun showSessionEndedDialog(
        activity: FragmentActivity?,
        trackHandler: EventSink,
        tutorId: String,
        questionId: Long,
        solutionId: Long,
        answerId: Long?,
        answerReportType: String?,
        rateDialogType: Int,
        exitStatus: Int?
    ) {
        // Every argument is passed on unchanged, including a null activity, so LiveTutorRateHelper
        // decides how to handle it.
        LiveTutorRateHelper.showRateDialog(
            activity,
            trackHandler,
            tutorId,
            questionId,
            solutionId,
            answerId,
            answerReportType,
            rateDialogType,
            exitStatus
        )
    }
}
