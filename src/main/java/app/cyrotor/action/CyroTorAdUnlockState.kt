/*
 * Holds the ad-unlock flow as an immutable value that changes only by copying. The generation id
 * and the mask fields survive a reset.
 */
package app.cyrotor.action

import com.pribelor.business.concurrent_solving.contract.CyroTorAdUnlockPhase

internal data class CyroTorAdUnlockState(
    val generationId: Long = 0L,
    val phase: CyroTorAdUnlockPhase = CyroTorAdUnlockPhase.IDLE,
    val target: CyroTorNormalUnlockTarget? = null,
    val maskContentTag: String = "",
    val maskShowSequence: Long = 0L
) {
    /** 把广告解锁态回到 IDLE 并清除 target，其余字段保持不变。 */
    fun reset(): CyroTorAdUnlockState {
        return copy(
            phase = CyroTorAdUnlockPhase.IDLE,
            target = null
        )
    }
}
