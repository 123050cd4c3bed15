package cyvidor

import ttp.orbu.sdk.TTPOrbuUtil

/**
 * Each outcome is bound to exactly one TTPCleanupResult value.
 */
sealed class CleanupOutcome2(
    val cleanupResult: TTPOrbuUtil.TTPCleanupResult
) {
    object Success : CleanupOutcome2(
        TTPOrbuUtil.TTPCleanupResult.SUCCESS
    )

    object InvalidSequence : CleanupOutcome2(
        TTPOrbuUtil.TTPCleanupResult.INVALID_SEQUENCE
    )
}
