/*
 * Plain enum with no fields; the comment below describes each value.
 */
package com.pribelor.common.business.chatinput.model

/**
 * 输入区布局策略。
 * AUTOMATIC：自动切换布局。
 * ALWAYS_STACKED：强制堆叠布局。
 */
enum class ComposerLayoutPolicy {
  AUTOMATIC,
  ALWAYS_STACKED,
}
