/*
 * Internal states for the primary action: disabled, ready to submit, responding, or empty action.
 */
package com.pribelor.common.business.chatinput.model

internal enum class ActionState {
  DISABLED,
  READY_TO_SUBMIT,
  RESPONDING,
  EMPTY_ACTION,
}
