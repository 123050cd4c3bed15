package com.ss.android.common.utility.extension

import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.Action
import com.ss.android.common.utility.utils.ChannelUtils
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Suspends the caller: a null delay skips the wait, then block runs inline.
 */
suspend inline fun CoroutineScope.launchDelayBlock(
    delayMills: Long?,
    crossinline block: suspend CoroutineScope.() -> Unit
) {
    if (delayMills != null) {
        delay(delayMills)
    }
    block()
}

/**
 * Utility functions for safe operations.
 * 
 * Provides helper methods for:
 * - Type-safe value conversions (Boolean, Int, Long, String)
 * - Default value handling for nullable types
 * - Exception-safe execution of blocks and coroutines
 *
 */

/**
 * Converts a nullable string to a non-null string, returning empty string if null.
 * 
 * @param value The nullable string to convert
 * @return The non-null string or empty string if value is null
 */
fun nullToEmpty(value: String?): String {
    return value ?: ""
}

/**
 * Converts a nullable [Action] value to a non-null value, providing a default if needed.
 *
 * @param value The nullable value to convert
 * @return The non-null value or the default if value is null
 */
fun nullToDefault(value: Action?): Action {
    return value ?: Action.Default
}

/**
 * Converts a value to boolean or returns false if conversion is not possible.
 * 
 * @receiver The value to convert to boolean
 * @return The boolean value or false if conversion fails
 */
fun Any?.toBooleanOrFalse(): Boolean {
    // Only an actual Boolean counts. The string "true" or the number 1 both give false, because
    // nothing is parsed.
    return (this as? Boolean) ?: false
}

/**
 * Converts a value to integer or returns default if conversion is not possible.
 * 
 * @receiver The value to convert to integer
 * @param def The default value to return if conversion fails
 * @return The integer value or the default if conversion fails
 */
fun Any?.toIntegerOrDefault(def: Int?): Int? {
    // This is a cast, not a conversion. A Long 5L or a Double 5.0 returns def.
    return (this as? Int) ?: def
}

/**
 * Converts a value to long or returns 0 if conversion is not possible.
 * 
 * @receiver The value to convert to long
 * @return The long value or 0 if conversion fails
 */
fun Any?.toLongOrZero(): Long {
    // This is a cast, not a conversion. An Int 5 returns 0L.
    return (this as? Long) ?: 0L
}

/**
 * Converts a value to string or returns default if conversion is not possible.
 * 
 * @receiver The value to convert to string
 * @param def The default value to return if conversion fails
 * @return The string value or the default if conversion fails
 */
fun Any?.toStringOrDefault(def: String?): String? {
    return (this as? String) ?: def
}

/** The value as an Int (a number, or a string of one), or [def] when it is neither. */
fun Any?.toIntOrDefault(def: Int?): Int? = when (this) {
    is Number -> toInt()
    is String -> toIntOrNull() ?: def
    else -> def
}

/**
 * Returns the block's value, or the handler's value after any Throwable, including Errors. Without
 * a handler it returns null.
 */
fun Any?.asInt(def: Int?): Int? = toIntOrDefault(def)

fun Any?.asIntOr(def: Int?): Int? = toIntOrDefault(def)

fun Any?.asIntOrDefault(def: Int?): Int? = toIntOrDefault(def)

fun Any?.toInt(def: Int?): Int? = toIntOrDefault(def)

/** The number, or the number a string holds; 0 otherwise. */
fun Any?.toIntSafely(): Int = toIntOrDefault(0) ?: 0

fun String?.toIntSafe(): Int = toIntOrDefault(0) ?: 0

/** An i64 id in the decimal text form pages and reports carry ids in. */
fun Long.toI64(): String = toString()

fun Any?.asStringOrDefault(def: String?): String? = toStringOrDefault(def)

/** This as a [T], or [def] when it is null or of another type. */
inline fun <reified T> Any?.requireType(def: T): T = this as? T ?: def

/** A Boolean, or a string "true"/"false" in any letter case; null otherwise. */
fun Any?.asBoolean(): Boolean? = (this as? Boolean) ?: (this as? String)?.lowercase()?.toBooleanStrictOrNull()

fun Any?.toBooleanValue(): Boolean? = asBoolean()

/** As [asBoolean], false where that is null; a string is true only for "true" in any case. */
fun Any.toBoolean(): Boolean = asBoolean() ?: false

fun Boolean?.orFalse(): Boolean = this ?: false

val Any?.isTrue: Boolean get() = this == true

fun Long.incrementSaturated(): Long = LongExtensionsKt.incrementSaturated(this)

fun tryCatchWithHandler(normalLogic: () -> Any?, exceptionHandler: ((Throwable) -> Any?)? = null): Any? {
    return try {
        normalLogic.invoke()
    } catch (e: Throwable) {
        exceptionHandler?.invoke(e)
    }
}

/**
 * Executes a block of code with try-catch protection and handles the result.
 * 
 * This method provides a safe way to execute code that might throw exceptions,
 * log the exception if needed, and then execute the result handler.
 * 
 * @param normalLogic The main logic to execute that might throw an exception
 * @param resultHandler Optional handler receiving the exception, or null on success
 */
fun tryCatchFinally(
    normalLogic: () -> Unit,
    resultHandler: ((Throwable?) -> Unit)? = null
) {
    var localException: Throwable? = null
    try {
        normalLogic.invoke()
    } catch (e: Throwable) {
        localException = e
        // Failures are logged only on the channels this check accepts. Elsewhere they stay silent
        // unless resultHandler inspects them.
        if (ChannelUtils.localTestOrUpdate(BaseApplication.appContext)) {
            Logger.e("SafeExt", "tryCatchFinally$e")
        }
    } finally {
        // Running in finally means the handler gets null on success and the exception on failure.
        // An exception thrown by the handler itself propagates.
        resultHandler?.invoke(localException)
    }
}


fun <T> tryCatchFinallyWithResult(
    normalLogic: () -> T,
    resultHandler: ((Throwable?) -> Unit)? = null
): T? {
    var localException: Throwable? = null
    // A null result means either a failure or a block that returned null. resultHandler's argument
    // tells the two apart.
    return try {
        val result = normalLogic.invoke()
        result
    } catch (e: Throwable) {
        localException = e
        if (ChannelUtils.localTestOrUpdate(BaseApplication.appContext)) {
            Logger.e("SafeExt", "tryCatchFinallyWithResult:$e")
        }
        null
    } finally {
        resultHandler?.invoke(localException)
    }
}


/**
 * Launches [block] atomically in this scope; uncaught exceptions are passed to [exceptionHandler].
 */
fun CoroutineScope.safeLaunch(
    context: CoroutineContext = EmptyCoroutineContext,
    exceptionHandler: (Throwable) -> Unit = {},
    block: suspend CoroutineScope.() -> Unit
): Job {
    // With ATOMIC start, the block begins even if the scope is cancelled before it is dispatched.
    // The handler is added last, so it replaces any handler in context. As with any
    // CoroutineExceptionHandler, it only sees failures when this coroutine is a root or a
    // supervisor child. Otherwise the parent job receives them.
    return launch(
        context = context + CoroutineExceptionHandler { _, throwable -> exceptionHandler(throwable) },
        start = CoroutineStart.ATOMIC,
        block = block
    )
}
