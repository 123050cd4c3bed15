/*
 * Wraps a range's callback so that only the first tryConsume call runs it and returns true.
 */
package com.pribelor.business.concurrent_solving.result

/** 包装回调，保证只会被消费一次。 */
private class ConsumableOnceCallback(
    val rangeStart: Long,
    val rangeEnd: Long,
    private val onConsumed: () -> Unit,
) {
    private var consumed = false

    fun tryConsume(): Boolean {
        if (consumed) return false
        consumed = true
        onConsumed()
        return true
    }
}
