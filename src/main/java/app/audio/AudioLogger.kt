package app.audio

import logging.Logger2

/**
 * Every level logs under the same tag and flag, so audio messages filter together and any change
 * must go in all three.
 */
object AudioLogger {

    fun logInfo(
        msg: String,
    ) {
        Logger2.i(
            "GWsContext_audio", msg, false
        )
    }

    fun logError(
        msg: String,
    ) {
        Logger2.e(
            "GWsContext_audio",
            msg,
            false
        )
    }

    fun logWarn(
        msg: String,
    ) {
        Logger2.w(
            "GWsContext_audio",
            msg,
            false
        )
    }
}
