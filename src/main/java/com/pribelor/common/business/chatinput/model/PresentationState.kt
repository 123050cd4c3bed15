/*
 * Internal two-value flag: the keyboard is either hidden or visible.
 */
package com.pribelor.common.business.chatinput.model

internal enum class PresentationState {
  KEYBOARD_HIDDEN,
  KEYBOARD_VISIBLE,
}
