/*
 * Identifies what to share: the answer and solution ids, an optional question id, the scene, and
 * whether copying text is allowed.
 */
package app.cyrotor.action

import com.pribelor.business.concurrent_solving.contract.CyroTorSolutionShareScene

internal data class CyroTorSolutionShareTarget(
    val answerId: Long,
    val solutionId: Long,
    val questionId: String?,
    val scene: CyroTorSolutionShareScene,
    val enableCopyText: Boolean
)
