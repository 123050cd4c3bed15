/*
 * Carries the submitted input: text, optional quotation, image resources, submit source and
 * extension data, with no defaults, so every field must be passed.
 */
package app.chatinput.config

import com.pribelor.common.business.chatinput.model.SubmitSource

data class ChatInputSubmission(
    val text: String,
    val quotation: ChatInputQuotation?,
    val imageResources: List<ImageResource>,
    val source: SubmitSource,
    val suggestionId: String?,
    val entrance: String?,
    val extension: Map<String, Any>,
)
