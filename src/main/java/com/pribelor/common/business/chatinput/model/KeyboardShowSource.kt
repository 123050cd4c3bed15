/*
 * Ways the keyboard can be shown, each carrying a snake_case string in trackValue.
 */
package com.pribelor.common.business.chatinput.model

internal enum class KeyboardShowSource(val trackValue: String) {
  USER_TAP("user_tap"),
  HOST_REQUEST("host_request"),
}
