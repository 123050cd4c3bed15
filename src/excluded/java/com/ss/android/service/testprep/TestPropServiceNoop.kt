package com.ss.android.service.testprep

import androidx.annotation.Keep
import app.exam.ExamTabHost
import kotlinx.coroutines.flow.MutableStateFlow

@Keep
class TestPropServiceNoop : ExamTabHost {
  override var hasFirstTryInitSATPage: Boolean = false
  /**
   * Stays false; nothing here ever sets it.
   */
  override val needShowTabNewTag = MutableStateFlow(false)

  /**
   * This and localConfig always read true, while the other flags default to false.
   */
  override val complianceConfig: Boolean
    get() = true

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

  var needForceTestPrep: Boolean = false
  val localConfig: Boolean
    get() = true
}
