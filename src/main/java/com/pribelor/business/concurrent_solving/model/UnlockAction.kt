/*
 * Lists the possible results of resolving an unlock: request it directly with a target and a
 * reason, open a purchase for the target, or do nothing.
 */
package com.pribelor.business.concurrent_solving.model

import app.cyrotor.action.CyroTorNormalUnlockTarget
import com.pribelor.business.concurrent_solving.contract.CyroTorNormalUnlockReason

// --- 解锁动作 ---
internal sealed interface UnlockAction {
    data class DirectRequest(
        val target: CyroTorNormalUnlockTarget,
        val reason: CyroTorNormalUnlockReason,
    ) : UnlockAction

    data class LaunchPurchase(
        val target: CyroTorNormalUnlockTarget,
    ) : UnlockAction

    object NoAction : UnlockAction
}
