package app.solving.chat.legacy.core.module.debug

import logging.AppLogger

/** The chat's debug trace on debug channels: each line goes to the app log. */
object ChatDebugInfo {
    fun append(text: String) {
        AppLogger.d("ChatDebugInfo", text)
    }
}
