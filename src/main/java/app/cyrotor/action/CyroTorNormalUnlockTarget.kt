/*
 * Immutable bundle of question, solution, type and lock fields, none of them nullable.
 */
package app.cyrotor.action

internal data class CyroTorNormalUnlockTarget(
    val questionId: String,
    val solutionId: String,
    val solutionType: Int,
    val lockId: Long,
    val lockStatus: Int,
)
