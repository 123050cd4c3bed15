/*
 * Where a submission came from: manual entry, a suggestion, or the empty action.
 */
package com.pribelor.common.business.chatinput.model

enum class SubmitSource {
  MANUAL,
  SUGGESTION,
  EMPTY_ACTION,
}
