/*
 * Runs a system cleanup through the callback and turns the outcome into a UseCaseResult. Cleanup
 * runs only when the params report not initialized. Otherwise the call returns Success with
 * InvalidSequence and the repository is never called. Any thrown error becomes a Failure: a
 * CleanUpFailure is mapped by its error type, and every other throwable becomes UnknownFailure.
 */
package cyvidor

import ttp.orbu.sdk.app.domain.entity.cleanup.CleanUpSystemErrorType
import ttp.orbu.sdk.app.domain.usecase.UseCaseResult
import ttp.orbu.sdk.app.domain.usecase.UseCaseResult.Failure
import ttp.orbu.sdk.app.domain.usecase.UseCaseResult.Success

class CleanUpUseCase(
    val repository: CleanUpCallback
) : ParamUseCase<CleanUpSystemParams, CompletedCleanupOutcome, CleanupOutcome> {

    override suspend fun execute(param: CleanUpSystemParams): UseCaseResult<CompletedCleanupOutcome, CleanupOutcome> {
        return try {
            // A Success result can still mean nothing was cleaned, so callers need to tell the
            // Success outcome apart from InvalidSequence.
            if(!param.isInitialized){
                repository.cleanUp()
                Success(CompletedCleanupOutcome.Success)
            }else{
                Success(CompletedCleanupOutcome.InvalidSequence)
            }
        } catch (error: Throwable) {
            if(error is CleanUpCallback.CleanUpFailure) {
                val cleanupError = error.errorType
                // This when is the value of its branch, so it has to cover every
                // CleanUpSystemErrorType, and a new type needs an outcome here.
                when (cleanupError) {
                    CleanUpSystemErrorType.Unknown -> Failure(CleanupOutcome.UnknownFailure)
                    // Both preference-clearing errors share one outcome, so a caller cannot tell
                    // which preferences failed.
                    CleanUpSystemErrorType.ClearCrashLogPreferences, CleanUpSystemErrorType.ClearConfigPreferences -> Failure(CleanupOutcome.ClearPreferencesFailed)
                    CleanUpSystemErrorType.DeleteDatabase -> Failure(CleanupOutcome.DeleteDatabaseFailed)
                    CleanUpSystemErrorType.ResetGeneralConfig -> Failure(CleanupOutcome.ResetGeneralConfigFailed)
                    CleanUpSystemErrorType.ResetOrbucodeConfig -> Failure(CleanupOutcome.ResetOrbucodeConfigFailed)
                    CleanUpSystemErrorType.CancelActiveCoroutines -> Failure(CleanupOutcome.CancelActiveCoroutinesFailed)
                    CleanUpSystemErrorType.ClearRuntime -> Failure(CleanupOutcome.ClearRuntimeFailed)
                    CleanUpSystemErrorType.CleanOldComponentInstance -> Failure(CleanupOutcome.CleanOldComponentInstanceFailed)
                    CleanUpSystemErrorType.CleanNewComponentInstance -> Failure(CleanupOutcome.CleanNewComponentInstanceFailed)
                }
            }else{
                Failure(CleanupOutcome.UnknownFailure)
            }
        }
    }

}
