package com.ss.android.service.glivetutor

import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR
import com.welsato.h.model_comm.proto.Model_Common
import com.ss.commonbusiness.context.BaseFragment
import track.EventSink

/**
 * Kept from code shrinking. Every check returns false, every lookup returns null or an empty list,
 * and every save or mark call does nothing.
 */
@Keep
class IGLiveTutorServiceNoop : LiveTutorTabHost {

    override fun isProductionAiTutorTabEnabled(): Boolean = false

    override fun prepareTutorSkillsCatalog() {}

    override fun isTutorTabStudyModeExperimentEnabled(): Boolean = false

    override fun getAiTutorTabTitle(): String? = null

    override fun getHomeRecommendQuestionConfigs(): List<AiTutorRecommendQuestionConfig> =
        emptyList()

    override fun isHomeRecommendQuestionsExplicitlyDisabled(): Boolean = false

    override fun saveIndependentTabLiveZenraVio(config: PB_AI_LIVE_TUTOR.IndependentTabLiveZenraVio) = Unit

    override fun invalidateIndependentTabLiveTutorSnapshot() = Unit

    override fun getAiTutorHomePackage(): String? = null

    /**
     * The answer mode is always FAST, because saving a mode here has no effect.
     */
    override fun getTutorChatAnswerMode(): TutorChatAnswerModeOption = TutorChatAnswerModeOption.FAST

    override fun saveTutorChatAnswerMode(mode: TutorChatAnswerModeOption) = Unit

    /**
     * Not an override, unlike the page check below, so only callers holding this concrete type can
     * reach it.
     */
    fun isTutorChatTabVisible(): Boolean = false

    override fun isTutorChatPageVisible(): Boolean = false

    override fun markTutorChatTabStudyModeGuideEntry() = Unit

    override fun markTutorChatTabScrollToBottomEntry() = Unit

    override fun hasVisitedStudyModeTutorTab(): Boolean = false

    override fun resetStudyModeTutorTabVisitedForDebug() = Unit

    override fun isQaBasicExperienceEnabled() = false

    override fun createTutorChatTab(): BaseFragment? = null

    override fun getLiveTutorTab(): BaseFragment? = null

    override fun getLiveTutorTabEnable(): Boolean = false

    /**
     * Returns false without calling onResult, so a caller waiting on the callback never hears
     * back.
     */
    override fun showSessionEndedChoiceDialog(
        activity: FragmentActivity?,
        rateDialogType: Int,
        tracker: TutorPageListener?,
        onResult: (Boolean) -> Unit
    ): Boolean = false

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
    ) = Unit

    /**
     * These debug resets are plain members, not overrides, and do nothing.
     */
    fun resetLiveTutorVoiceGuideBubbleState() = Unit

    fun resetLiveTutorRateDialogFrequencyControl() = Unit

    fun setLiveTutorMockWebsocketError(enable: Boolean) = Unit

    override fun launchLiveTutorPageFromHomePageOrHomeTab(
        selectModelIsNormal: Boolean?,
        imagePath: String?,
        isExample: Boolean?,
        exampleImage: Model_Common.Image?,
        exampleId: Long?,
        stemText: String?,
        tutorFrom: Int
    ) = Unit
}
