/*
 * Left-side styles for a step row, stored in leftStyle.
 */
package com.pribelor.business.solving.chat.legacy.item

enum class ChatAnswerLeftThemeType {
  unspecified,
  grey_dot,
  red_down,
  red_up,
  red_all,
  grey_bg
}
