/*
 * Defines a suspending contract for loading a UserContext. A failure is reported as LoaderFailure,
 * which passes only its cause's message on to SdkException.
 */
package cyvidor

interface AsyncLoader {
    /**
     * Loads the [UserContext].
     */
    @Throws(LoaderException.LoaderFailure::class)
    suspend fun load(): UserContext

    sealed class LoaderException(cause: Throwable): SdkException(cause.message) {
        class LoaderFailure(throwable: Throwable) : LoaderException(throwable)
    }
}
