package com.ss.android.service.glivetutor

/**
 * 首页推荐问题的配置。
 *
 * guideQueryKey: 引导问题 key
 * text: 文案，可为空
 * textKey: 文案 key，可为空
 * sortIndex: 展示顺序
 * visible: 是否展示
 * iconUrl: 图标 URL，可为空
 */
data class AiTutorRecommendQuestionConfig(
  val guideQueryKey: String,
  val text: String? = null,
  val textKey: String? = null,
  val sortIndex: Int,
  val visible: Boolean,
  val iconUrl: String? = null,
)
