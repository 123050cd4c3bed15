package cyvidor

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import ttp.orbu.sdk.app.domain.entity.cleanup.CleanUpSystemErrorType
import ttp.orbu.sdk.app.domain.usecase.UseCaseResult

/**
 * The clean-up use case runs the system clean-up only before the SDK is initialized, and names
 * the step that failed.
 */
class CleanUpUseCaseTest {
    private class Cleaner(val failure: Throwable? = null) : CleanUpCallback {
        var runs = 0
        override fun cleanUp() {
            runs++
            failure?.let { throw it }
        }
    }

    private fun run(cleaner: Cleaner, initialized: Boolean = false) =
        runBlocking { CleanUpUseCase(cleaner).execute(CleanUpSystemParams(initialized)) }

    private fun failed(type: CleanUpSystemErrorType) =
        CleanUpCallback.CleanUpFailure.SystemErrorFailure(type, IllegalStateException())

    @Test
    fun theCleanUpRunsOnlyBeforeInitialization() {
        val cleaner = Cleaner()
        assertEquals(UseCaseResult.Success(CompletedCleanupOutcome.InvalidSequence), run(cleaner, initialized = true))
        assertEquals(0, cleaner.runs)
        assertEquals(UseCaseResult.Success(CompletedCleanupOutcome.Success), run(cleaner))
        assertEquals(1, cleaner.runs)
    }

    @Test
    fun aFailedStepIsReportedByName() {
        assertEquals(UseCaseResult.Failure(CleanupOutcome.DeleteDatabaseFailed), run(Cleaner(failed(CleanUpSystemErrorType.DeleteDatabase))))
        assertEquals(UseCaseResult.Failure(CleanupOutcome.ClearPreferencesFailed), run(Cleaner(failed(CleanUpSystemErrorType.ClearCrashLogPreferences))))
        assertEquals(UseCaseResult.Failure(CleanupOutcome.UnknownFailure), run(Cleaner(IllegalStateException())))
    }
}
