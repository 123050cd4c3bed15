/*
 * Pairs the current page name with the page it came from.
 */
package app.chatinput.config

data class ChatInputProductTrackingContext(
    val page: String,
    val fromPage: String,
)
