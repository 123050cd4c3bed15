package base.common.utils

import kotlinx.coroutines.CancellationException

/**
 * Runs [block] and hands any failure to [onFailure], except a coroutine cancellation, which is
 * thrown on so that a cancelled job stops.
 */
inline fun <T> runCatchingIgnoreCancellation(onFailure: (Throwable) -> Unit = {}, block: () -> T): T? =
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        onFailure(e)
        null
    }
