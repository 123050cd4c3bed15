/*
 * Pairs a CymemexAnswerTarget with a boolean; as a plain class, instances are equal only by
 * reference.
 */
package app.cyrotor.action

internal class SolvingTargetFlag(
    val target: CymemexAnswerTarget,
    val flag: Boolean
)
