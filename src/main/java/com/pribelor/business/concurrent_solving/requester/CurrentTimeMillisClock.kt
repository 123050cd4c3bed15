/*
 * Clock function that returns the current wall-clock epoch milliseconds on every call.
 */
package com.pribelor.business.concurrent_solving.requester

internal object CurrentTimeMillisClock : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
