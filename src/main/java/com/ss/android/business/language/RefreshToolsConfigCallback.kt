/*
 * Acts as a completion handler: whatever the cause, it logs the cause, the current thread and the
 * success flag, then passes the flag held in successHolder to onComplete.
 */
package com.ss.android.business.language

import java.util.concurrent.atomic.AtomicBoolean

import logging.Logger

internal class RefreshToolsConfigCallback(
    private val successHolder: AtomicBoolean,
    private val expected: String,
    private val onComplete: (Boolean) -> Unit,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        Logger.instance.i(
            "InitConfigRequestTask",
            "refreshToolsConfigForLanguageSwitch invokeOnCompletion: " +
                "cause=${cause?.javaClass?.simpleName}, msg=${cause?.message}, " +
                "thread=${Thread.currentThread().name}, " +
                "success=${successHolder.get()}, expected=$expected",
        )
        // The cause is only logged; after a failure or cancellation, onComplete still gets
        // whatever successHolder currently holds.
        onComplete(successHolder.get())
    }
}
