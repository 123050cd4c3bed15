/*
 * Writes TutorChatBridge diagnostics at info level, tagged with the scene's source.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.ss.android.service.glivetutor.TutorChatScene
import logging.Logger

// TutorChatBridge 诊断日志统一入口。
internal class TutorChatBridgeLogger(internal val scene: TutorChatScene) {
    // 日志 tag。
    internal val tag = "TutorChatBridge"

    fun logInfo(type: String, message: String) {
        // Each line reads as scene=<source>, type=<type>, message=<message>.
        Logger.i(tag, "scene=${scene.source}, type=$type, message=$message")
    }
}
