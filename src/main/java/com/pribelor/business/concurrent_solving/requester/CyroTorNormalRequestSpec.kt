/*
 * Immutable description of one request attempt: its id, optional question and lock ids, retry
 * count, first and current request timestamps, and optional unlock reason.
 */
package com.pribelor.business.concurrent_solving.requester

import com.pribelor.business.concurrent_solving.contract.CyroTorNormalUnlockReason

internal data class CyroTorNormalRequestSpec(
    val attemptId: Long,
    val questionId: String?,
    val retryTimes: Long,
    val firstRequestTimestampMs: Long,
    val requestTimestampMs: Long,
    val lockId: Long?,
    val unlockReason: CyroTorNormalUnlockReason?,
)
