/*
 * Holds an action identifier and its display title as an immutable value.
 */
package app.chatinput.config

data class AuxiliaryActionConfiguration(
    val identifier: String,
    val title: String
)
