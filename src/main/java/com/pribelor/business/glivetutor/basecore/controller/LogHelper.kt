package com.pribelor.business.glivetutor.basecore.controller

import app.ws.TutorEventFlows
import com.ss.android.common.utility.utils.ChannelUtils
import logging.Logger

/**
 * 日志辅助
 *
 */
object LogHelper {
    /**
     * Matched as substrings of the whole formatted message, not of the log tag.
     */
    private val logTags = listOf(
            "[GWsMsgParserController]",
            "[GWsStateMachine]",
            "[GWsController]",
            "[GWsSignalingController]",
    )

    /**
     * Forwarding needs both a listed tag in the text and app test mode. Logger always gets the
     * line.
     */
    private fun shouldLog(tag: String): Boolean {
        return logTags.any { tagPrefix ->
            tag.contains(tagPrefix)
        } && ChannelUtils.isAppTestMode()
    }

    fun logError(formattedStr: String, exception: Throwable? = null, sendToBiz: Boolean = false) {
        val tag = "GWsContext"
        // The stack trace is appended only to the forwarded copy. Logger receives the throwable
        // separately.
        val msg = "[E] $tag: $formattedStr ${exception?.stackTraceToString() ?: ""}"
        if (shouldLog(formattedStr) && sendToBiz) {
            TutorEventFlows.events.tryEmit(msg)
        }
        Logger.e(tag, formattedStr, exception, false)
    }

    fun logInfo(formattedStr: String, sendToBiz: Boolean) {
        val tag = "GWsContext"
        val msg = "[I] $tag: $formattedStr"
        if (shouldLog(formattedStr) && sendToBiz) {
            TutorEventFlows.events.tryEmit(msg)
        }
        Logger.i(tag, formattedStr, false)
    }

    fun logWarning(formattedStr: String, sendToBiz: Boolean) {
        val tag = "GWsContext"
        val msg = "[W] $tag: $formattedStr"
        if (shouldLog(formattedStr) && sendToBiz) {
            TutorEventFlows.events.tryEmit(msg)
        }
        Logger.w(tag, formattedStr, false)
    }

}
