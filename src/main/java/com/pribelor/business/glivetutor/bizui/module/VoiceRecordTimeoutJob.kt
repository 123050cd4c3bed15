/*
 * Runs a two-stage timer for a voice recording: a reminder toast after voiceReminderDelayMs, then
 * an automatic stop at voiceTimeoutMs from the start. Both UI actions are posted to mainHandler
 * rather than run in the coroutine.
 */
package com.pribelor.business.glivetutor.bizui.module

import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.resourceString
import kotlinx.coroutines.delay
import logging.AppLogger
import app.toast.ToastManager

suspend fun ElsaZoTutorTeachModule.startVoiceRecordTimeoutJob() {
    try {
        AppLogger.info("tutor teach module voice record timeout job started, reminder after ${voiceReminderDelayMs}ms")
        kotlinx.coroutines.delay(voiceReminderDelayMs)
        AppLogger.info("tutor teach module voice record timeout triggered, timeout after ${voiceReminderDelayMs}ms")
        // 110s 后给出提示
        mainHandler.post {
            AppLogger.info("tutor teach module voice record timeout 110s, show toast.")
            ToastManager.show(
                ToastManager.Config.create(), resourceString(R.string.g_live_tutor_voice_timeout_reminder)
            )
        }
        AppLogger.info("tutor teach module voice record timeout job started, timeout after ${voiceTimeoutMs}ms")
        // 120s 后录音自动结束
        kotlinx.coroutines.delay(voiceTimeoutMs - voiceReminderDelayMs)
        AppLogger.info("tutor teach module voice record timeout triggered, timeout after ${voiceTimeoutMs}ms")
        mainHandler.post {
            AppLogger.info("tutor teach module voice record timeout 120s, stop record.")
            // 触发录音停止
            stopVoiceRecord()
        }
    } catch (e: Exception) {
        AppLogger.error("tutor teach module voice record timeout job error: $e", null)
    }
}
