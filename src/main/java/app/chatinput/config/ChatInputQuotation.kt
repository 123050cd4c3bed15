package app.chatinput.config

/**
 * identifier is nullable so text-only quotations can be represented.
 */
data class ChatInputQuotation(
    val identifier: String?,
    val text: String,
) {
    // Quotations are created from text only; the identifier stays unset.
    constructor(text: String) : this(null, text)
}
