/*
 * Plain two-value enum with no fields, documented on the declaration below.
 */
package com.pribelor.common.business.chatinput.model

/**
 * 媒体面板展开时保留当前键盘，或隐藏键盘。
 */
enum class MediaKeyboardMode {
  KEEP_KEYBOARD_VISIBLE,
  HIDE_KEYBOARD,
}
