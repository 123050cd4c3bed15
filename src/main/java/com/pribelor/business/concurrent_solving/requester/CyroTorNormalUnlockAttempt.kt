/*
 * Pairs an unlock key with the attempt id it belongs to.
 */
package com.pribelor.business.concurrent_solving.requester

internal data class CyroTorNormalUnlockAttempt(
    val key: CyroTorNormalUnlockKey,
    val attemptId: Long,
)
