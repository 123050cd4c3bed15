/*
 * Base throwable for SDK errors with an optional message, open so other types can extend it.
 */
package cyvidor

open class SdkException(
    message: String? = null,
) : Throwable(message)
