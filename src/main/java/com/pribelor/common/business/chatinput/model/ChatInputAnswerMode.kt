/*
 * Plain two-value enum for fast or guided answering, with no logic.
 */
package com.pribelor.common.business.chatinput.model

/** 当前选择的回答模式。 */
enum class ChatInputAnswerMode {
  FAST,
  GUIDED,
}
