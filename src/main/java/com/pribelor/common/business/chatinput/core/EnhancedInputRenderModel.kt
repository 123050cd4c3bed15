/*
 * Snapshot of what the enhanced input bar shows: visibility and enabled flags plus a role for each
 * action slot and the middle area. As a data class, two snapshots with equal fields compare equal.
 */
package com.pribelor.common.business.chatinput.core

internal data class EnhancedInputRenderModel(
    val showsRecordingInputRow: Boolean,
    val showsVoiceEntry: Boolean,
    val isVoiceEntryEnabled: Boolean,
    val showsAuxiliaryAction: Boolean,
    val isAuxiliaryActionEnabled: Boolean,
    val primaryActionRole: EnhancedPrimaryActionRole,
    val isCameraEnabled: Boolean,
    val isTextInputBlocked: Boolean,
    val isCancelEnabled: Boolean,
    val middleContentRole: EnhancedMiddleContentRole,
    val secondaryActionRole: EnhancedSecondaryActionRole,
    val isSecondaryActionEnabled: Boolean,
    val trailingActionRole: EnhancedTrailingActionRole,
    val isTrailingActionEnabled: Boolean,
)
