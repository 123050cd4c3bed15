package com.zalnovo.lynx.renderkit

/**
 * Outcome of a RenderKit step: the value on success, the error report on failure.
 */
sealed class RenderResult<out T, out E> {
    data class Success<out T>(val value: T) : RenderResult<T, Nothing>()

    data class Failure<out E>(val error: E) : RenderResult<Nothing, E>() {
        /** Same as [error]; some callers read the failure under this name. */
        val value: E get() = error
    }
}
