/*
 * Writes a solve event to the debug log, but only on builds where ChannelUtils.isLocalTestOrUpdate
 * holds for the running app.
 */
package com.pribelor.business.fullpage.requester.base

import com.welsato.h.solve_event.proto.SOLVE_EVENT
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.common.utility.utils.toInternalLogStr
import logging.Logger

internal fun SOLVE_EVENT.SolveEvent?.logOnStreamOutput(tag: String) {
    if (!ChannelUtils.isLocalTestOrUpdate(BaseApplication.getApp())) return

    val event = this
    ExtensionUtils.safeRun(
        {
            // Logs nothing for a null event or a string of 12000 characters or more. Otherwise it
            // splits the string into 2000-character pieces: a 4500-character string gives three
            // log lines indexed 0, 1 and 2, each tagged with the event type name.
            event?.toInternalLogStr(false)?.takeIf { it.length < 12000 }?.let {
                it.chunked(2000).forEachIndexed { i, s ->
                    Logger.d(
                        tag,
                        "onStreamOutput: ${SOLVE_EVENT.SolveEventType.findByValue(event.eventType).name} {$i}" +
                                "\n" + s + "\n"
                    )
                }
            }
        },
        null
    )
}
