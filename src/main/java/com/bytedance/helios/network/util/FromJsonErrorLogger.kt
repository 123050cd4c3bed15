/*
 * Error callback that reports a Throwable as an ExceptionEvent. The event carries the JSON text
 * that failed, with null replaced by an empty string.
 */
package com.bytedance.helios.network.util

import event3.ExceptionEvent
import guard.PrivacyEventRouter

internal class FromJsonErrorLogger(private val fromData: String?) : Function1<Throwable, Unit> {
    override fun invoke(t:  Throwable){
        PrivacyEventRouter.report(
            ExceptionEvent(
                e = t,
                label = "label_gson_utils",
                data = mapOf(
                    "json_string" to (fromData ?: "")
                )
            )
        )
    }
}
