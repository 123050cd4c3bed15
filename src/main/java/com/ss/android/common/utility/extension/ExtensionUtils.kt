package com.ss.android.common.utility.extension

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as coroutineLaunch
import logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/*
 * Exception-safe running of blocks, on the calling thread, the main thread or in a coroutine.
 * A failing block is logged and handed to its error handler; its value is then null (or the
 * handler's, or the given default).
 */

private const val TAG = "ExtensionUtils"

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** Runs [block]; on any Throwable logs it, calls [onError] and returns null. */
fun <T> runSafely(block: () -> T, onError: ((Throwable) -> Unit)? = null): T? = try {
    block()
} catch (e: Throwable) {
    Logger.e(TAG, "runSafely", e)
    onError?.invoke(e)
    null
}

/** Runs the block; on any Throwable logs it and returns [default]. */
fun <T> (() -> T).runSafely(default: T?): T? = try {
    invoke()
} catch (e: Throwable) {
    Logger.e(TAG, "runSafely", e)
    default
}

/** As [runSafely], with the log tag first. */
fun <T> runSafely(logTag: String? = null, runExp: () -> T): T? = try {
    runExp()
} catch (e: Throwable) {
    Logger.e(logTag ?: TAG, "runSafely", e)
    null
}

fun <T> safeRun(task: () -> T, onError: ((Throwable) -> Unit)? = null): T? = runSafely(task, onError)

fun <T> safeInvoke(task: () -> T, onError: ((Throwable) -> Unit)? = null): T? = runSafely(task, onError)

fun <T> tryCatch(task: () -> T, onError: ((Throwable) -> Unit)? = null): T? = runSafely(task, onError)

/** Runs [task]; on any Throwable returns what [onError] gives (null without one). */
fun <T> safeCall(task: () -> T, onError: ((Throwable) -> T?)? = null): T? = try {
    task()
} catch (e: Throwable) {
    Logger.e(TAG, "safeCall", e)
    onError?.invoke(e)
}

/** Runs [task]; on any Throwable returns [default]. */
fun <T> runOrDefault(task: () -> T, default: T?): T? = try {
    task()
} catch (e: Throwable) {
    Logger.e(TAG, "runOrDefault", e)
    default
}

fun <T> tryOrDefault(task: () -> T, default: T?): T? = runOrDefault(task, default)

fun <T> tryOrNull(task: () -> T): T? = runOrDefault(task, null)

/** Runs [task] at once on the main thread, or posts it there from any other thread. */
fun runOnMainThread(task: () -> Unit, onError: ((Throwable) -> Unit)? = null) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        runSafely(task, onError)
    } else {
        mainHandler.post { runSafely(task, onError) }
    }
}

fun runOnMain(task: () -> Unit, onError: ((Throwable) -> Unit)? = null) = runOnMainThread(task, onError)

/** Runs [task] on a background thread; a failure is logged and handed to [onError]. */
fun runOnAsyncThread(task: () -> Unit, onError: ((Throwable) -> Unit)? = null) = ExtensionUtils.runOnIo(task, onError)

fun runOnUi(task: () -> Unit, onError: ((Throwable) -> Unit)? = null) = runOnMainThread(task, onError)

private fun handlerOf(onCatch: ((Throwable) -> Unit)?) = CoroutineExceptionHandler { _, e ->
    Logger.e(TAG, "coroutine failed", e)
    onCatch?.invoke(e)
}

/** Launches [block]; an uncaught exception is logged and handed to [onCatch]. */
fun CoroutineScope.launchSafely(
    context: CoroutineContext = EmptyCoroutineContext,
    onCatch: ((Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
): Job = coroutineLaunch(context + handlerOf(onCatch), block = block)

fun CoroutineScope.launchCoroutine(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = launchSafely(context, null, block)

fun CoroutineScope.launchTask(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = launchSafely(context, null, block)

fun CoroutineScope.launchJob(
    context: CoroutineContext = EmptyCoroutineContext,
    localFailureHandler: ((Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
): Job = launchSafely(context, localFailureHandler, block)

fun launchInScope(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    errorHandler: ((Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
): Job = scope.launchSafely(context, errorHandler, block)

fun CoroutineScope.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = coroutineLaunch(context, block = block)

fun <T> execute(task: () -> T, onError: ((Throwable) -> Unit)? = null): T? = runSafely(task, onError)

fun <T> runTask(task: () -> T, onError: ((Throwable) -> Unit)? = null): T? = runSafely(task, onError)

fun <T> runBlock(task: () -> T, onError: ((Throwable) -> Unit)? = null): T? = runSafely(task, onError)

fun <T> reportSafely(task: () -> T, onError: ((Throwable) -> Unit)? = null): T? = runSafely(task, onError)

fun <T> getCatching(task: () -> T): T? = runSafely(task, null)

fun <T> tryGet(task: () -> T, default: T?): T? = runOrDefault(task, default)

fun <T> computeOrDefault(task: () -> T, default: T?): T? = runOrDefault(task, default)

fun <T> runCatchingOrDefault(task: () -> T, default: T?): T? = runOrDefault(task, default)

fun runOnUiThread(task: () -> Unit, onError: ((Throwable) -> Unit)? = null) = runOnMainThread(task, onError)

fun runAsync(task: () -> Unit, onError: ((Throwable) -> Unit)? = null) = runOnAsyncThread(task, onError)

fun launchIO(task: () -> Unit, onError: ((Throwable) -> Unit)? = null) = runOnAsyncThread(task, onError)

/** Posts [task] to the main thread, also when called there. */
fun postToMain(task: () -> Unit, onError: ((Throwable) -> Unit)? = null) = ExtensionUtils.postTask(task, onError)

fun (() -> Unit).postToMainThread(onError: ((Throwable) -> Unit)?) = ExtensionUtils.postTask(this, onError)

fun CoroutineScope.launchIO(block: suspend CoroutineScope.() -> Unit): Job = launchSafely(Dispatchers.IO, null, block)

fun CoroutineScope.launchSafe(block: suspend CoroutineScope.() -> Unit): Job = launchSafely(EmptyCoroutineContext, null, block)

fun CoroutineScope.launchIn(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
    launchSafely(context, null, block)

fun CoroutineScope.launchOn(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = launchSafely(context, null, block)

fun CoroutineScope.launchWithContext(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
    launchSafely(context, null, block)

fun CoroutineScope.launchUI(
    context: CoroutineContext = Dispatchers.Main,
    onCatch: ((Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
): Job = launchSafely(context, onCatch, block)

object BlockExtensions {
    @JvmStatic
    fun <T> runBlock(task: () -> T, onError: ((Throwable) -> Unit)? = null): T? =
        com.ss.android.common.utility.extension.runSafely(task, onError)
}

object CoroutineExt {
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        crashHandler: ((Throwable) -> Unit)? = null,
        block: suspend CoroutineScope.() -> Unit
    ): Job = scope.launchSafely(context, crashHandler, block)

    @JvmStatic
    fun safeLaunch(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Job = scope.safeLaunch(context, block = block)

    @JvmStatic
    fun <T> safeRun(block: () -> T, onError: ((Throwable) -> Unit)? = null): T? =
        com.ss.android.common.utility.extension.runSafely(block, onError)

    @JvmStatic
    fun <T> runSafely(block: () -> T, onError: ((Throwable) -> Unit)? = null): T? =
        com.ss.android.common.utility.extension.runSafely(block, onError)
}

/**
 * The same helpers for callers that name them through one holder.
 */
object ExtensionUtils {
    /** The value's string form, or an empty string for null. */
    @JvmStatic
    fun toSafeString(value: Any?): String = value?.toString().orEmpty()

    /** The text, or an empty string for null. */
    @JvmStatic
    fun orEmpty(value: String?): String = value.orEmpty()

    @JvmStatic
    @JvmOverloads
    fun <T> runSafely(task: () -> T, onError: ((Throwable) -> Unit)? = null): T? =
        com.ss.android.common.utility.extension.runSafely(task, onError)

    @JvmStatic
    fun <T> runSafely(logTag: String? = null, runExp: () -> T): T? =
        com.ss.android.common.utility.extension.runSafely(logTag, runExp)

    @JvmStatic
    @JvmOverloads
    fun <T> safeRun(task: () -> T, onError: ((Throwable) -> Unit)? = null): T? = runSafely(task, onError)

    @JvmStatic
    @JvmOverloads
    fun <T> safeInvoke(task: () -> T, onError: ((Throwable) -> Unit)? = null): T? = runSafely(task, onError)

    @JvmStatic
    @JvmOverloads
    fun <T> runTask(task: () -> T, onError: ((Throwable) -> Unit)? = null): T? = runSafely(task, onError)

    fun <T> invokeSafely(task: () -> T, onError: ((Throwable) -> Unit)? = null): T? = runSafely(task, onError)

    @JvmStatic
    @JvmOverloads
    fun <T> safeCall(task: () -> T, onError: ((Throwable) -> T?)? = null): T? =
        com.ss.android.common.utility.extension.safeCall(task, onError)

    @JvmStatic
    fun <T> runOrDefault(task: () -> T, default: T?): T? =
        com.ss.android.common.utility.extension.runOrDefault(task, default)

    @JvmStatic
    fun <T> tryOrDefault(task: () -> T, default: T?): T? = runOrDefault(task, default)

    @JvmStatic
    fun <T> runCatchingOrNull(task: () -> T, default: T?): T? = runOrDefault(task, default)

    @JvmStatic
    @JvmOverloads
    fun runOnMainThread(task: () -> Unit, onError: ((Throwable) -> Unit)? = null) =
        com.ss.android.common.utility.extension.runOnMainThread(task, onError)

    @JvmStatic
    @JvmOverloads
    fun runOnMain(task: () -> Unit, onError: ((Throwable) -> Unit)? = null) = runOnMainThread(task, onError)

    @JvmStatic
    @JvmOverloads
    fun runOnUiThread(task: () -> Unit, onError: ((Throwable) -> Unit)? = null) = runOnMainThread(task, onError)

    /** Posts [task] to the main thread; a failure is logged and handed to [onError]. */
    @JvmStatic
    @JvmOverloads
    fun postTask(task: () -> Unit, onError: ((Throwable) -> Unit)? = null) {
        mainHandler.post { com.ss.android.common.utility.extension.runSafely(task, onError) }
    }

    /** Runs [task] on an IO thread; a failure is logged and handed to [onError]. */
    @JvmStatic
    @JvmOverloads
    fun runOnIo(task: () -> Unit, onError: ((Throwable) -> Unit)? = null) {
        GlobalScope.coroutineLaunch(Dispatchers.IO) { com.ss.android.common.utility.extension.runSafely(task, onError) }
    }

    @JvmStatic
    @JvmOverloads
    fun post(task: () -> Unit, onError: ((Throwable) -> Unit)? = null) = postTask(task, onError)

    @JvmStatic
    @JvmOverloads
    fun launchSafely(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        onCatch: ((Throwable) -> Unit)? = null,
        block: suspend CoroutineScope.() -> Unit
    ): Job = scope.launchSafely(context, onCatch, block)

    @JvmStatic
    @JvmOverloads
    fun launchInScope(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        errorHandler: ((Throwable) -> Unit)? = null,
        block: suspend CoroutineScope.() -> Unit
    ): Job = scope.launchSafely(context, errorHandler, block)
}
