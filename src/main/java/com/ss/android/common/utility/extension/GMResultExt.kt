/*
 * Runs a suspending block under a time limit and turns its outcome into a GMResult instead of a
 * thrown exception.
 */
package com.ss.android.common.utility.extension

import com.ss.android.common.utility.model.GMResult
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

suspend inline fun <T> withTimeoutAsResult(
    timeMillis: Long,
    crossinline block: suspend CoroutineScope.() -> T
): GMResult<T, Throwable> {
    return try {
        val result = withTimeout(timeMillis) { block(this) }
        return GMResult.Ok(result)
    } catch (e: TimeoutCancellationException) {
        GMResult.Err(e)
    } catch (e: CancellationException) {
        // 没有被超时机制打断，请求被外部取消
        // 向上抛出
        throw e
    } catch (e: Throwable) {
        GMResult.Err(e)
    }
}
