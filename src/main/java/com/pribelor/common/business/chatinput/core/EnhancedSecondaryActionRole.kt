/*
 * Secondary slot role: stop recording, converting loading state, or retry.
 */
package com.pribelor.common.business.chatinput.core

enum class EnhancedSecondaryActionRole {
    STOP_RECORDING,
    CONVERTING_LOADING,
    RETRY,
}
