/*
 * Plain two-value enum with no fields, documented on the declaration below.
 */
package com.pribelor.common.business.chatinput.model

/** 输入外壳样式。 */
enum class ChatInputStyle {
  STANDARD,
  ENHANCED_LIGHT,
}
