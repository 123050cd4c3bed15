/*
 * Gathers the settings of a chat input composer into one immutable value: which of the add, text
 * and send controls show, placeholders, text and attachment limits, keyboard and layout policies,
 * dismissal gestures, submission behaviour, voice options and tracking context.
 */
package app.chatinput.config

import com.pribelor.common.business.chatinput.model.AttachmentSubmissionMode
import com.pribelor.common.business.chatinput.model.ChatInputStyle
import com.pribelor.common.business.chatinput.model.ComposerLayoutPolicy
import com.pribelor.common.business.chatinput.model.EmptyPrimaryActionPolicy
import com.pribelor.common.business.chatinput.model.KeyboardHiddenMode
import com.pribelor.common.business.chatinput.model.MediaKeyboardMode

/**
 * Only expandedPlaceholder lacks a default, so it is the one argument every caller must pass.
 * Every other field falls back to the value here, for example maximumTextLength 4000,
 * maximumAttachmentCount 4 and a null emptyActionConfiguration. Being a data class, it compares
 * all fields for equality, and copy() changes single fields.
 */
data class ChatInputConfiguration(
    val keyboardHiddenMode: KeyboardHiddenMode = KeyboardHiddenMode.PRESERVE_COMPOSER,
    val style: ChatInputStyle = ChatInputStyle.STANDARD,
    val compactEntryPlaceholder: String = "",
    val expandedPlaceholder: String,
    val maximumTextLength: Int = 4000,
    val maximumAttachmentCount: Int = 4,
    val attachmentLimitToastText: String = "",
    val mediaKeyboardMode: MediaKeyboardMode = MediaKeyboardMode.KEEP_KEYBOARD_VISIBLE,
    val emptyActionConfiguration: EmptyActionConfiguration? = null,
    val composerLayoutPolicy: ComposerLayoutPolicy = ComposerLayoutPolicy.AUTOMATIC,
    val emptyPrimaryActionPolicy: EmptyPrimaryActionPolicy = EmptyPrimaryActionPolicy.HIDE,
    val auxiliaryActionConfiguration: AuxiliaryActionConfiguration? = null,
    val showsAddButton: Boolean = true,
    val showsTextInput: Boolean = true,
    val showsSendButton: Boolean = true,
    val enablesQuotation: Boolean = false,
    val enablesTapOutsideDismiss: Boolean = true,
    val enablesPullDownDismiss: Boolean = true,
    val supportsResponding: Boolean = true,
    val clearsAfterSubmission: Boolean = true,
    val transcriptionFailedText: String? = null,
    val voiceRecognitionBizScene: String = "home_ask",
    val productTrackingContext: ChatInputProductTrackingContext? = null,
    val attachmentSubmissionMode: AttachmentSubmissionMode = AttachmentSubmissionMode.REQUIRE_UPLOADED,
    val enablesVoiceHapticFeedback: Boolean = false
)
