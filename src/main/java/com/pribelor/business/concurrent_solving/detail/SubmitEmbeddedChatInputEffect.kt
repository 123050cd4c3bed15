/*
 * UI event asking for text to be submitted to the embedded chat input, with optional reference
 * text, selection key, images and upload batch.
 */
package com.pribelor.business.concurrent_solving.detail

import app.chatinput.config.ImageResource
import app.dispatch.UiEvent

internal data class SubmitEmbeddedChatInputEffect(
    val text: String,
    val refText: String?,
    val selectAskKey: String? = null,
    val isSelectionQuickAction: Boolean = false,
    val imageResources: List<ImageResource> = emptyList(),
    val uploadBatchId: String? = null,
) : UiEvent {
    /**
     * Lists every field in declaration order under the name without the Effect suffix, so a log
     * line shows the whole payload.
     */
    override fun toString(): String =
        "SubmitEmbeddedChatInput(text=$text, refText=$refText, selectAskKey=$selectAskKey" +
            ", isSelectionQuickAction=$isSelectionQuickAction, imageResources=$imageResources" +
            ", uploadBatchId=$uploadBatchId)"
}
