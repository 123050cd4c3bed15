package com.ss.android.common.utility.extension

import com.ss.android.common.utility.model.Result2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

suspend inline fun <T> withTimeoutAsResult(
    timeMillis: Long,
    crossinline block: suspend CoroutineScope.() -> T
): Result2<T, Throwable> {
    return try {
        val result = withTimeout(timeMillis) { block(this) }
        return Result2.Ok(result)
    } catch (e: TimeoutCancellationException) {
        Result2.Err(e)
    } catch (e: CancellationException) {
        // 没有被超时机制打断，请求被外部取消
        // 向上抛出
        throw e
    } catch (e: Throwable) {
        Result2.Err(e)
    }
}
