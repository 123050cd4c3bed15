package com.pribelor.business.drabetia.manager

import logging.Logger
import org.json.JSONObject
import wsstate.BackgroundState

class DrabeTiaMsgParserController(private val wsContext: DrabeTiaWsContext) {

    var isRelease = false

    fun parseMsg(msg: String) {
        Logger.i(TAG, "parseMsg isRelease=$isRelease")
        BackgroundState.appendLog("[I] DrabeTiaMsgParserController parseMsg")
        // After isRelease is set, text frames are still logged here but never parsed or
        // dispatched.
        if (isRelease) return
        try {
            if (msg.isEmpty()) {
                Logger.e(TAG, "parseMsg, msg is empty")
            } else {
                Logger.i(TAG, "parseMsg received: $msg")
                // The text is forwarded unparsed as {"language_websocket_msg": {"event": msg}}. An
                // empty message is logged and nothing is dispatched.
                val obj = JSONObject()
                val event = JSONObject()
                event.put("event", msg)
                obj.put("language_websocket_msg", event)
                wsContext.dispatchJson(obj)
            }
        } catch (e: Exception) {
            // Failures are logged and swallowed, so a bad frame never escapes into the socket
            // callback.
            Logger.e(TAG, "parse message error, msg=$msg, e=$e")
        }
    }

    fun parseBinaryMsg(data: ByteArray) {
        Logger.i(TAG, "parseBinaryMsg isRelease=$isRelease size=${data.size}")
        if (isRelease) return
        try {
            // Binary frames go straight to the audio controller, with the same release guard and
            // swallowed errors.
            wsContext.audioStateController.onBinaryAudioReceived(data)
        } catch (e: Exception) {
            Logger.e(TAG, "parseBinaryMsg error e=$e")
        }
    }

    companion object {
        private const val TAG = "DrabeTiaMsgParserController"
    }
}
