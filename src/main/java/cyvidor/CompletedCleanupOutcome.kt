/*
 * Pairs each completed cleanup outcome with its TTPCleanupResult, so callers match on two fixed
 * singletons and read cleanupResult.
 */
package cyvidor

import ttp.orbu.sdk.TTPOrbuUtil

sealed class CompletedCleanupOutcome(
    val cleanupResult: TTPOrbuUtil.TTPCleanupResult
) {
    object Success : CompletedCleanupOutcome(
        TTPOrbuUtil.TTPCleanupResult.SUCCESS
    )

    object InvalidSequence : CompletedCleanupOutcome(
        TTPOrbuUtil.TTPCleanupResult.INVALID_SEQUENCE
    )
}
