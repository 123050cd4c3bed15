/*
 * Each object names one failed cleanup step. None passes a result, so every outcome carries the
 * default GENERAL_ERROR.
 */
package cyvidor

import ttp.orbu.sdk.TTPOrbuUtil.TTPCleanupResult

/**
 * Possible outcomes of a cleanup.
 */
sealed class CleanupOutcome(
    val result: TTPCleanupResult = TTPCleanupResult.GENERAL_ERROR
) {
    /**
     * Steps are told apart only by which object is used, never by result.
     */
    object UnknownFailure : CleanupOutcome()
    object ClearPreferencesFailed : CleanupOutcome()
    object DeleteDatabaseFailed : CleanupOutcome()
    object ResetGeneralConfigFailed : CleanupOutcome()
    object ResetOrbucodeConfigFailed : CleanupOutcome()
    object CancelActiveCoroutinesFailed : CleanupOutcome()
    object ClearRuntimeFailed : CleanupOutcome()
    object CleanOldComponentInstanceFailed : CleanupOutcome()
    object CleanNewComponentInstanceFailed : CleanupOutcome()
}
