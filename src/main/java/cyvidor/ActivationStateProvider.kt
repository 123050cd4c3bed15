/*
 * Maps the SDK activation state given at construction to an OrbuStatus when run, and fails with
 * AsyncRunnerFailure for any state outside the three mapped ones.
 */
package cyvidor

import ttp.orbu.sdk.TTPOrbuSdk

class ActivationStateProvider(
        private val activationState: TTPOrbuSdk.OrbuState,
) : AsyncRunner {
    private val tag = ActivationStateProvider::class.simpleName

    override suspend fun run(): OrbuStatus = runCatching {
        // Any unmapped state throws here, so it goes through the same logging and failure path as
        // other errors.
        when (activationState) {
            TTPOrbuSdk.OrbuState.PRE_ACTIVE -> OrbuStatus.PreActive
            TTPOrbuSdk.OrbuState.ENABLE -> OrbuStatus.Active
            TTPOrbuSdk.OrbuState.DISABLE -> OrbuStatus.InActive
            else -> throw Throwable()
        }
    }.getOrElse { error ->
        SdkLogger.loge("Error while getting the Activation state", tag, error)
        throw AsyncRunner.AsyncRunnerException.AsyncRunnerFailure()
    }
}
