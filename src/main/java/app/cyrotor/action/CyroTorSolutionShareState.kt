/*
 * Wraps the solution-share phase, which defaults to IDLE.
 */
package app.cyrotor.action

import com.pribelor.business.concurrent_solving.contract.CyroTorSolutionSharePhase

internal data class CyroTorSolutionShareState(
    val phase: CyroTorSolutionSharePhase = CyroTorSolutionSharePhase.IDLE
) {
    /**
     * isIdle is true only for the IDLE phase.
     */
    val isIdle: Boolean
        get() = phase == CyroTorSolutionSharePhase.IDLE

    companion object {
        /**
         * Builds the same value as calling the constructor with that phase.
         */
        fun of(phase: CyroTorSolutionSharePhase): CyroTorSolutionShareState {
            return CyroTorSolutionShareState(phase = phase)
        }
    }
}
