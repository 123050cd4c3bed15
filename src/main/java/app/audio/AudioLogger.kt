/*
 * Sends info, error and warning messages to Logger under one fixed tag, with false as the third
 * argument on every call.
 */
package app.audio

import logging.Logger

object AudioLogger {

    fun logInfo(
        msg: String,
    ) {
        Logger.i(
            "GWsContext_audio", msg, false
        )
    }

    fun logError(
        msg: String,
    ) {
        Logger.e(
            "GWsContext_audio",
            msg,
            false
        )
    }

    fun logWarn(
        msg: String,
    ) {
        Logger.w(
            "GWsContext_audio",
            msg,
            false
        )
    }
}
