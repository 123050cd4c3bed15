/*
 * Holds an answer target with its pending and succeeded flags.
 */
package app.cyrotor.action

internal data class CymemexAnswerReadState(
    val target: CymemexAnswerTarget,
    val pending: Boolean,
    val succeeded: Boolean,
)
