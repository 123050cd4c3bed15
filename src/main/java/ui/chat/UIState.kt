/*
 * State of the chat screen, holding only the current input text.
 */
package ui.chat

data class UIState(
    val input: String,
)
