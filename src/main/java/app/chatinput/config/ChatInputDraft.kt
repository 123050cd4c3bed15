/*
 * Models a chat input draft: text, an optional quotation, attachments, a submit source that
 * defaults to MANUAL, and a free-form extension map.
 */
package app.chatinput.config

import com.pribelor.common.business.chatinput.model.SubmitSource

data class ChatInputDraft(
    val text: String,
    val quotation: ChatInputQuotation? = null,
    val attachments: List<ChatInputAttachment> = emptyList(),
    val source: SubmitSource = SubmitSource.MANUAL,
    val suggestionId: String? = null,
    val entrance: String? = null,
    val extension: Map<String, Any> = emptyMap(),
) {
    /**
     * Returns a copy whose attachments are replaced, not appended to, and whose other fields are
     * unchanged.
     */
    fun withAttachments(attachments: List<ChatInputAttachment>): ChatInputDraft {
        return copy(attachments = attachments)
    }
}
