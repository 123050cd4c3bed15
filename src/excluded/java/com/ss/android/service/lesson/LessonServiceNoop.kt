package com.ss.android.service.lesson

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import com.ss.commonbusiness.context.BaseFragment
import lesson.tab.LessonTabApi
import router.SmartRouterInterceptor

@Keep
class LessonServiceNoop : LessonTabApi {
  override fun resetLessonTabVisitedForDebug() {
  }

  override fun getLessonTabEnable(): Boolean = false

  override fun getLessonTab(): BaseFragment? = null

  override fun getLessonTabRedDotLiveData(): LiveData<Int>? = null

  override fun saveShowLesson(showLesson: Boolean) {
  }

  override fun hasVisitedLessonTab(): Boolean {
    return false
  }

  override fun reportLessonTabSelected() {
  }

  override fun updateLessonTabIconGuideShowing(isShowing: Boolean) {
  }

  override fun getLessonPlayerRouteInterceptor(): SmartRouterInterceptor? = null

  /**
   * Stored fields keep whatever is assigned, unlike the rest of this class, which returns fixed
   * values.
   */
  private var hasFirstTryInitLessonPage: Boolean = false

  private var needForceLesson: Boolean = false

  override fun setHasFirstTryInitLessonPage(value: Boolean) {
    hasFirstTryInitLessonPage = value
  }

  override fun getHasFirstTryInitLessonPage(): Boolean = hasFirstTryInitLessonPage

  override fun setNeedForceLesson(value: Boolean) {
    needForceLesson = value
  }

  override fun getNeedForceLesson(): Boolean = needForceLesson

  override fun invalidateLessonConfigSnapshot() {
  }

  /**
   * Returns false so route handling knows that no lesson player was opened.
   */
  override fun openLessonPlayerFromRoute(
    lessonId: String?,
    style: String?,
    targetTab: String?,
    containerUrl: String?,
  ): Boolean = false


  override fun requestOpenLessonTab(
    targetTab: String?,
    lessonId: String?,
    bizType: String?,
    openLesson: Boolean,
    style: String?,
    containerUrl: String?,
    redirectUrl: String?,
  ) {
  }

  override fun requestOpenLessonTabFromRoute(params: Bundle?, isTabAvailable: Boolean) {
  }

  /**
   * onClick is never invoked, because no notice is ever shown.
   */
  override fun showLessonGeneratedPushNotice(
    scene: LessonGeneratedPushScene,
    title: String,
    content: String,
    onClick: () -> Unit
  ) {
  }

}
