package cyvidor

import ttp.orbu.sdk.TTPOrbuUtil.TTPCleanupResult

/**
 * Possible outcomes of a cleanup.
 */
sealed class CleanupOutcome(
    val result: TTPCleanupResult = TTPCleanupResult.GENERAL_ERROR
) {
    /**
     * None of the states passes a result, so every one carries GENERAL_ERROR.
     */
    object CleanupStateA : CleanupOutcome()
    object CleanupStateB : CleanupOutcome()
    object CleanupStateC : CleanupOutcome()
    object CleanupStateD : CleanupOutcome()
    object CleanupStateE : CleanupOutcome()
    object CleanupStateF : CleanupOutcome()
    object CleanupStateG : CleanupOutcome()
    object CleanupStateH : CleanupOutcome()
    object CleanupStateI : CleanupOutcome()
}
