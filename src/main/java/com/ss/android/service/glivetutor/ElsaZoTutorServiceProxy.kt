/*
 * Forwards each LiveTutorTabHost method it overrides, on one shared object, to an implementation
 * found through ServiceLocator, so callers can reach the tutor tab, chat page, answer mode and
 * session-ended dialogs without a direct reference to that implementation. The implementation is
 * looked up once, when the object is first initialized. Every override passes its arguments
 * through unchanged and returns the result as is, and the proxy keeps no state or checks of its
 * own.
 */
package com.ss.android.service.glivetutor

import androidx.fragment.app.FragmentActivity
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR.IndependentTabLiveZenraVio
import com.welsato.h.model_comm.proto.Model_Common.Image
import com.ss.commonbusiness.context.BaseFragment
import app.servicelocator.ServiceLocator
import track.EventSink

object ElsaZoTutorServiceProxy : LiveTutorTabHost {

  /**
   * Resolved eagerly while the object initializes, using this class and lookup path; the call is
   * not wrapped in runCatching, so any exception from loadFirst escapes from that initialization.
   */
  private val service: LiveTutorTabHost = ServiceLocator.loadFirst(
    LiveTutorTabHost::class.java,
    "com/ss/android/service/glivetutor/IGLiveTutorService",
  )

  override fun getLiveTutorTab(): BaseFragment? = service.getLiveTutorTab()

  override fun getAiTutorTabTitle(): String? = service.getAiTutorTabTitle()

  override fun getAiTutorHomePackage(): String? = service.getAiTutorHomePackage()

  override fun getLiveTutorTabEnable(): Boolean = service.getLiveTutorTabEnable()

  override fun isProductionAiTutorTabEnabled(): Boolean = service.isProductionAiTutorTabEnabled()

  override fun isHomeRecommendQuestionsExplicitlyDisabled(): Boolean =
    service.isHomeRecommendQuestionsExplicitlyDisabled()

  override fun getHomeRecommendQuestionConfigs(): List<AiTutorRecommendQuestionConfig> =
    service.getHomeRecommendQuestionConfigs()

  override fun isTutorTabStudyModeExperimentEnabled(): Boolean =
    service.isTutorTabStudyModeExperimentEnabled()

  override fun hasVisitedStudyModeTutorTab(): Boolean =
    service.hasVisitedStudyModeTutorTab()

  /**
   * Forwarded like every other method; the proxy adds no debug-only guard of its own.
   */
  override fun resetStudyModeTutorTabVisitedForDebug() =
    service.resetStudyModeTutorTabVisitedForDebug()

  override fun isTutorChatPageVisible(): Boolean = service.isTutorChatPageVisible()

  override fun prepareTutorSkillsCatalog() = service.prepareTutorSkillsCatalog()

  override fun markTutorChatTabScrollToBottomEntry() = service.markTutorChatTabScrollToBottomEntry()

  override fun markTutorChatTabStudyModeGuideEntry() = service.markTutorChatTabStudyModeGuideEntry()

  override fun getTutorChatAnswerMode(): TutorChatAnswerModeOption =
    service.getTutorChatAnswerMode()

  override fun saveTutorChatAnswerMode(mode: TutorChatAnswerModeOption) =
    service.saveTutorChatAnswerMode(mode)

  override fun createTutorChatTab(): BaseFragment? = service.createTutorChatTab()

  override fun isQaBasicExperienceEnabled(): Boolean = service.isQaBasicExperienceEnabled()

  override fun invalidateIndependentTabLiveTutorSnapshot() =
    service.invalidateIndependentTabLiveTutorSnapshot()

  override fun saveIndependentTabLiveZenraVio(config: IndependentTabLiveZenraVio) =
    service.saveIndependentTabLiveZenraVio(config)

  /**
   * The seven arguments go through positionally in declaration order, and nullable ones are not
   * replaced with defaults here.
   */
  override fun launchLiveTutorPageFromHomePageOrHomeTab(
    fromHome: Boolean?,
    sessionId: String?,
    keepFirst: Boolean?,
    question: Image?,
    callback: Long?,
    productId: String?,
    applyType: Int,
  ) = service.launchLiveTutorPageFromHomePageOrHomeTab(fromHome, sessionId, keepFirst, question, callback, productId, applyType)

  /**
   * All nine arguments are forwarded unchanged; a null FragmentActivity is not checked here, so
   * handling it is left to the implementation.
   */
  override fun showSessionEndedDialog(fm: FragmentActivity?, trackHandler: EventSink, tutorId: String, reason: Long, sessionDuration: Long, sessionTime: Long?, productId: String?, canGotoLesson: Int, hasNewMessages: Int?) =
    service.showSessionEndedDialog(fm, trackHandler, tutorId, reason, sessionDuration, sessionTime, productId, canGotoLesson, hasNewMessages)

  /**
   * Returns whatever Boolean the implementation gives, and onResult is handed over as is, so when
   * and how often it runs depends on that implementation.
   */
  override fun showSessionEndedChoiceDialog(fm: FragmentActivity?, applyType: Int, displayType: TutorPageListener?, onResult: (Boolean?) -> Unit): Boolean =
    service.showSessionEndedChoiceDialog(fm, applyType, displayType, onResult)
}
