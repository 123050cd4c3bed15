/*
 * Implements ExamTabHost with fixed answers. The new-tag flow stays false, the compliance check
 * and localConfig report true, and launch, guide and config-update calls do nothing.
 */
package com.ss.android.service.testprep

import androidx.annotation.Keep
import app.exam.ExamTabHost
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Keep
class TestPropServiceNoop : ExamTabHost {
  private var hasFirstTryInitSATPage: Boolean = false

  override fun setHasFirstTryInitSATPage(need: Boolean) {
    hasFirstTryInitSATPage = need
  }

  /**
   * Created once and never updated here, so collectors of getNeedShowTabNewTag only see the
   * initial false.
   */
  private val needShowTabNewTag = MutableStateFlow(false)

  override fun getNeedShowTabNewTag(): StateFlow<Boolean> = needShowTabNewTag

  override fun getComplianceConfig(): Boolean = true

  override fun notifyHasShowGuide() {
  }

  override fun launchExamPage(
    chapterId: String,
    chapterTitle: String,
    exerciseType: String,
    knowledgePoint: String,
  ) {
  }

  override fun updateTabShowTimeForTabGuide() {
  }

  override fun updateLocalConfig(isShow: Boolean) {
  }

  /**
   * A plain mutable field that no other member here reads or changes.
   */
  var needForceTestPrep: Boolean = false
  val localConfig: Boolean
    get() = true
}
