/*
 * Names the two entry scenes of question history and derives per-scene settings: the scan-page
 * identity, tab visibility, tracking parameters and launch parameters for a result.
 */
package com.pribelor.business.solving.history

import com.ss.android.service.concurrent_solving.CyroTorLaunchScene
import app.cymemex.CyroTorQuestionIdParams

enum class QuestionHistoryScene(val value: String) {
  STANDARD("standard"),
  REAL_TUTOR("real_tutor");

  /** 扫描页入口身份 */
  val scanScene: Int get() = when (this) {
    STANDARD -> 1
    REAL_TUTOR -> 4
  }

  /** 所有场景均支持 */
  val supportsBatchRead: Boolean get() = true

  /** 是否显示其他 Tab */
  val supportsOtherTabs: Boolean get() = this == STANDARD

  /** tracking params, empty for the standard scene */
  fun trackingParams(buttonType: String? = null, questionId: String? = null): Map<String, Any?> {
    // Only REAL_TUTOR gets tracking params, and item_type and button_type are added together when
    // buttonType is given.
    if (this != REAL_TUTOR) return emptyMap()
    val params = mutableMapOf<String, Any?>(
      "page" to "tutor_history_page",
      "from_page" to "real_tutor_intro_page"
    )
    if (buttonType != null) {
      params["item_type"] = "question_history_record"
      params["button_type"] = buttonType
    }
    if (questionId != null) {
      params["question_id"] = questionId
    }
    return params
  }

  /** 构造 CyroTorQuestionIdParams */
  fun resultParams(
    questionId: String,
    isGauthaiProPack: Boolean,
    textStem: String?
  ): CyroTorQuestionIdParams? {
    val qID = questionId.toLongOrNull() ?: return null
    // A non-numeric id already returned null above. A false isGauthaiProPack or an id of 0 or less
    // also returns null, so "0" and "abc" both yield null.
    if (!isGauthaiProPack || qID <= 0) return null
    val launchScene = if (this == REAL_TUTOR) {
      CyroTorLaunchScene.CYMEMEX_HISTORY
    } else {
      CyroTorLaunchScene.STANDARD
    }
    return CyroTorQuestionIdParams(
      questionId,
      isGauthaiProPack,
      textStem,
      launchScene
    )
  }

  companion object {
    fun findByValue(value: String?): QuestionHistoryScene {
      // findByValue("real_tutor") gives REAL_TUTOR, while null or any other string gives STANDARD.
      return values().find { it.value == value } ?: STANDARD
    }
  }
}
