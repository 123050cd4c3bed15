package com.ss.android.common.utility.model

/**
 * The result of an operation: its value, or the failure (a Throwable or a message).
 */
sealed class Outcome<out T> {
    data class Success<out T>(val value: T) : Outcome<T>()

    data class Failure<out T>(val error: Any?) : Outcome<T>()
}
