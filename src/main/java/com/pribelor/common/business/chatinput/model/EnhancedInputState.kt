/*
 * Seven states of the enhanced input, covering recording, converting, submitting and conversion
 * failure.
 */
package com.pribelor.common.business.chatinput.model

enum class EnhancedInputState {
  NORMAL,
  PREPARING_SUBMISSION,
  RESPONDING,
  RECORDING,
  CONVERTING,
  SUBMITTING,
  CONVERTING_FAILED,
}
