/*
 * Pairs an identifier with a text content description.
 */
package app.chatinput.config

data class EmptyActionConfiguration(
    val identifier: String,
    val contentDescription: String,
)
