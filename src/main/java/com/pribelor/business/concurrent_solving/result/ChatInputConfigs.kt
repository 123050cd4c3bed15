/*
 * Builds chat input configurations from the library defaults, keeping the composer when the
 * keyboard hides, then overrides whether the send button shows.
 */
package com.pribelor.business.concurrent_solving.result

import app.chatinput.config.ChatInputConfiguration
import app.chatinput.config.ChatInputProductTrackingContext
import app.chatinput.config.DefaultChatInputConfigurations
import com.pribelor.common.business.chatinput.model.KeyboardHiddenMode

object ChatInputConfigs {

    /**
     * Zero, used as the text length limit and, when the image picker is off, as the attachment
     * limit.
     */
    const val defaultFlags = 0

    fun createInputConfig(
        placeholder: String,
        imagePickerEnabled: Boolean,
        imagePickerCount: Int,
        attachmentLimitToastText: String,
        showsSendButton: Boolean,
        voiceRecognitionBizScene: String,
        productTrackingContext: ChatInputProductTrackingContext?,
    ): ChatInputConfiguration {
        // The attachment count is imagePickerCount only when the picker is enabled, else 0; for
        // example, disabled with a count of 9 gives 0. The add button follows the same flag.
        return DefaultChatInputConfigurations.createDefault(
            keyboardHiddenMode = KeyboardHiddenMode.PRESERVE_COMPOSER,
            placeholder = placeholder,
            maximumTextLength = defaultFlags,
            maximumAttachmentCount = if (imagePickerEnabled) imagePickerCount else defaultFlags,
            attachmentLimitToastText = attachmentLimitToastText,
            emptyActionConfiguration = null,
            showsAddButton = imagePickerEnabled,
            voiceRecognitionBizScene = voiceRecognitionBizScene,
            productTrackingContext = productTrackingContext
        ).copy(
            showsSendButton = showsSendButton,
        )
    }
}
