/*
 * Extensions that call a function and return a fallback in place of any thrown exception.
 */
package cyvidor

internal inline fun <R> (() -> R).runCatchingOr(fallback: R) = runCatching(this).getOrElse { fallback }

/**
 * The fallback defaults to null, so a failure looks like a null result.
 */
internal inline fun <T, R> ((T) -> R).runCatchingOr(arg: T, fallback: R? = null): R? = runCatching { this.invoke(arg) }.getOrElse { fallback }

internal inline fun <T, S, R> ((T, S) -> R).runCatchingOr(first: T, second: S, fallback: R? = null): R? =
    runCatching { this.invoke(first, second) }.getOrElse { fallback }
