/*
 * Writes debug logs for a solve event streamed by the SSE requester. It runs only when the app is
 * on a local-test channel and works inside ExtensionUtils.runSafely.
 */
package com.pribelor.business.ppl.requester.base

import com.welsato.h.solve_event.proto.SOLVE_EVENT.SolveEvent
import com.welsato.h.solve_event.proto.SOLVE_EVENT.SolveEventType
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.common.utility.utils.toInternalLogStr
import logging.Logger

// Test channels only: payloads under 12000 chars are logged in 2000-char chunks.
fun SolveEvent?.logOnStreamOutput(tag: String) {
    if (ChannelUtils.isLocalTest(BaseApplication.appContext)) {
        ExtensionUtils.runSafely({
            // The receiver is nullable, and a null event logs nothing.
            val event = this
            if (event != null) {
                val msg = event.toInternalLogStr(false)
                if (msg.length < 12000) {
                    // A 4500-char message is split into chunks of 2000, 2000 and 500 chars. They
                    // are logged with indexes {0}, {1} and {2}, after the event type name.
                    msg.chunked(2000).forEachIndexed { index, s ->
                        Logger.d(
                            tag,
                            "onStreamOutput: ${SolveEventType.findByValue(event.eventType).name} {$index}\n$s\n"
                        )
                    }
                }
            }
        }, null)
    }
}
