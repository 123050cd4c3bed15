/*
 * Builds a ChatInputConfiguration from named parameters whose defaults partly differ from the
 * constructor's own, so callers override only what they need. The factory passes placeholder on as
 * expandedPlaceholder and, unless a separate one is given, as compactEntryPlaceholder too, then
 * forwards the other arguments by name.
 */
package app.chatinput.config

import com.pribelor.common.business.chatinput.model.ComposerLayoutPolicy
import com.pribelor.common.business.chatinput.model.EmptyPrimaryActionPolicy
import com.pribelor.common.business.chatinput.model.KeyboardHiddenMode
import com.pribelor.common.business.chatinput.model.MediaKeyboardMode

/**
 * Has no state, so each createDefault call returns a new configuration that depends only on its
 * arguments.
 */
object DefaultChatInputConfigurations {
    /**
     * Some defaults here depart from the constructor: maximumTextLength is 6000 rather than 4000,
     * and emptyActionConfiguration is a non-null standard action rather than null.
     * enablesQuotation, enablesTapOutsideDismiss and enablesPullDownDismiss are fixed to false,
     * true and true and can't be set through this method. style, transcriptionFailedText,
     * attachmentSubmissionMode and enablesVoiceHapticFeedback are not passed, so they keep the
     * constructor defaults. Example: createDefault(placeholder = "Hi") sets both
     * expandedPlaceholder and compactEntryPlaceholder to "Hi".
     */
    fun createDefault(
        keyboardHiddenMode: KeyboardHiddenMode = KeyboardHiddenMode.PRESERVE_COMPOSER,
        placeholder: String = "Ask Tutor...",
        compactEntryPlaceholder: String = placeholder,
        maximumTextLength: Int = 6_000,
        maximumAttachmentCount: Int = 4,
        attachmentLimitToastText: String = "",
        mediaKeyboardMode: MediaKeyboardMode = MediaKeyboardMode.KEEP_KEYBOARD_VISIBLE,
        emptyActionConfiguration: EmptyActionConfiguration? = EmptyActionConfiguration(
            identifier = "standard_empty_action",
            contentDescription = "Standard empty action"
        ),
        composerLayoutPolicy: ComposerLayoutPolicy = ComposerLayoutPolicy.AUTOMATIC,
        emptyPrimaryActionPolicy: EmptyPrimaryActionPolicy = EmptyPrimaryActionPolicy.HIDE,
        auxiliaryActionConfiguration: AuxiliaryActionConfiguration? = null,
        showsAddButton: Boolean = true,
        showsTextInput: Boolean = true,
        showsSendButton: Boolean = true,
        supportsResponding: Boolean = true,
        clearsAfterSubmission: Boolean = true,
        voiceRecognitionBizScene: String = "home_ask",
        productTrackingContext: ChatInputProductTrackingContext? = null
    ): ChatInputConfiguration = ChatInputConfiguration(
        keyboardHiddenMode = keyboardHiddenMode,
        compactEntryPlaceholder = compactEntryPlaceholder,
        expandedPlaceholder = placeholder,
        maximumTextLength = maximumTextLength,
        maximumAttachmentCount = maximumAttachmentCount,
        attachmentLimitToastText = attachmentLimitToastText,
        mediaKeyboardMode = mediaKeyboardMode,
        emptyActionConfiguration = emptyActionConfiguration,
        composerLayoutPolicy = composerLayoutPolicy,
        emptyPrimaryActionPolicy = emptyPrimaryActionPolicy,
        auxiliaryActionConfiguration = auxiliaryActionConfiguration,
        showsAddButton = showsAddButton,
        showsTextInput = showsTextInput,
        showsSendButton = showsSendButton,
        enablesQuotation = false,
        enablesTapOutsideDismiss = true,
        enablesPullDownDismiss = true,
        supportsResponding = supportsResponding,
        clearsAfterSubmission = clearsAfterSubmission,
        voiceRecognitionBizScene = voiceRecognitionBizScene,
        productTrackingContext = productTrackingContext
    )
}
