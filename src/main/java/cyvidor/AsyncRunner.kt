package cyvidor

/**
 * Runner producing an [OrbuStatus] asynchronously.
 */
interface AsyncRunner {

	/**
	 * Starts the async run.
	 */
	@Throws(AsyncRunnerException.AsyncRunnerFailure::class)
	suspend fun run(): OrbuStatus

	/**
	 * Sealed, so every failure of run is one known type.
	 */
	sealed class AsyncRunnerException : SdkException() {
		class AsyncRunnerFailure : AsyncRunnerException()
	}
}
