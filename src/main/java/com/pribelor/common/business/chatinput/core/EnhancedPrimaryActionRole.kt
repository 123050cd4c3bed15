/*
 * Roles the primaryActionRole slot of EnhancedInputRenderModel can take.
 */
package com.pribelor.common.business.chatinput.core

enum class EnhancedPrimaryActionRole {
    NONE,
    DISABLED_SUBMIT,
    SUBMIT,
    STOP_RESPONSE,
    EMPTY_ACTION,
}
