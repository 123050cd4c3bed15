/*
 * Identifies an unlock by question, lock and reason, and equality compares all three.
 */
package com.pribelor.business.concurrent_solving.requester

import com.pribelor.business.concurrent_solving.contract.CyroTorNormalUnlockReason

internal data class CyroTorNormalUnlockKey(
    val questionId: String,
    val lockId: Long,
    val unlockReason: CyroTorNormalUnlockReason,
)
