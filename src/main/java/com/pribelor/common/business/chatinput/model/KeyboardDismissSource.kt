/*
 * Ways the keyboard can be dismissed, each carrying a snake_case string in trackValue.
 */
package com.pribelor.common.business.chatinput.model

internal enum class KeyboardDismissSource(val trackValue: String) {
  TAP_OUTSIDE("tap_outside"),
  PULL_DOWN("pull_down"),
  HOST_REQUEST("host_request"),
  SYSTEM("system"),
}
