/*
 * Key built from a required page id and nullable question and solution ids; data-class equality
 * compares all three.
 */
package app.cyrotor.action

data class CymemexRecoveryKey(
    val pageId: String,
    val questionId: String?,
    val solutionId: String?,
)
