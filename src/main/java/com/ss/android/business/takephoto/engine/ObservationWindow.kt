/*
 * Times one focus attempt and settles it exactly once, with whichever comes first: the focus
 * callback or expiry of the window. A callback may arrive before start; it is stored and then
 * settled as soon as start runs. All state changes happen under the object's lock, while
 * scheduling, cancelling and the result callback run outside it.
 */
package com.ss.android.business.takephoto.engine

/**
 * 对焦观察窗口：等待回调或窗口到期，结果只结算一次。
 */
internal class ObservationWindow(
    private val windowMs: Long,
    private val clock: () -> Long,
    private val scheduleExpiry: (Runnable) -> Unit,
    private val cancelExpiry: (Runnable) -> Unit,
) {
    /**
     * The same Runnable instance is scheduled and cancelled, so that cancelExpiry can match it.
     */
    private val expiryTask = WindowExpiryTask(this)
    private var startMs: Long? = null
    private var resultCallback: ((Result) -> Unit)? = null
    /**
     * This holds the callback outcome and its time when the callback arrives before start.
     */
    private var lateCallback: Pair<Boolean, Long>? = null
    private var finished = false

    fun start(onResult: (Result) -> Unit) {
        val preEmptedLate = synchronized(this) {
            // Start takes effect only once, and never after the window has finished.
            if (finished || startMs != null) return
            startMs = clock()
            resultCallback = onResult
            lateCallback
        }
        // 如果回调已经触发了，则立即回调
        if (preEmptedLate != null) {
            val (callbackValue, endMs) = preEmptedLate
            finish(
                status = if (callbackValue) "late_callback_success" else "late_callback_failed",
                endMs = endMs,
            )
        } else if (!synchronized(this) { finished }) {
            // 否则开始计时器
            scheduleExpiry(expiryTask)
        }
    }

    fun onLateCallback(callbackValue: Boolean) {
        val callbackEndMs = clock()
        val shouldFinish = synchronized(this) {
            if (finished) return
            lateCallback = callbackValue to callbackEndMs
            startMs != null
        }
        if (shouldFinish) {
            finish(
                status = if (callbackValue) "late_callback_success" else "late_callback_failed",
                endMs = callbackEndMs,
            )
        }
    }

    /**
     * The first caller wins. If the window never started, it is still marked finished, but nothing
     * is reported and a later start is ignored.
     */
    fun finish(status: String, endMs: Long?) {
        val payload = synchronized(this) {
            if (finished) return
            finished = true
            val safeStart = startMs ?: return
            val safeEnd = endMs ?: clock()
            Result(
                status = status,
                focusMs = endMs?.minus(safeStart)?.coerceAtLeast(0L),
                costMs = (safeEnd - safeStart).coerceAtLeast(0L),
            ) to resultCallback
        }
        // 取消计时器
        cancelExpiry(expiryTask)
        payload.second?.invoke(payload.first)
    }

    data class Result(
        val status: String,
        val focusMs: Long?,
        val costMs: Long,
    )
}
