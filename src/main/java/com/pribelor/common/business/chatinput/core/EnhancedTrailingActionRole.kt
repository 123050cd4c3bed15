/*
 * Trailing slot role: submit the recording, or show submitting progress.
 */
package com.pribelor.common.business.chatinput.core

enum class EnhancedTrailingActionRole {
    SUBMIT_RECORDING,
    SUBMITTING_LOADING,
}
