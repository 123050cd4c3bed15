/*
 * Right-side styles for a step row, stored in rightStyle.
 */
package com.pribelor.business.solving.chat.legacy.item

enum class ChatAnswerRightThemeType {
  unspecified,
  white,
  up,
  down,
  red_arrow
}
