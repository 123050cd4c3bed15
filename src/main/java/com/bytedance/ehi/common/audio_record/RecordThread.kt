package com.bytedance.ehi.common.audio_record

import android.media.AudioRecord
import app.audio.AudioLogger

/**
 * Helper that runs [recordAction] after starting the [AudioRecord].
 *
 * It serves as a lightweight wrapper to:
 * 1. Call [AudioRecord.startRecording] on the hosting thread.
 * 2. Delegate the actual capture work to the provided [recordAction].
 * 3. Log lifecycle events (started / finished / error).
 *
 * @param audioRecord The already-configured [AudioRecord] instance (not yet started).
 * @param recordAction Lambda that receives the [AudioRecord] and [audioSessionId].
 * @param audioSessionId Identifier passed through to [recordAction].
 */
class RecordThread(
    private val audioRecord: AudioRecord,
    private val recordAction: (AudioRecord, Int) -> Unit,
    private val audioSessionId: Int
) : Runnable {

    // ---------------------------------------------------------------------------------------------
    // region -- Runnable --
    // ---------------------------------------------------------------------------------------------

    override fun run() {
        try {
            // Runs on the executing thread before recordAction, so recordAction receives a
            // recorder that has already started.
            audioRecord.startRecording()
            AudioLogger.logInfo("Recording started")
            recordAction(audioRecord, audioSessionId)
        } catch (e: Exception) {
            // Failures are logged and not rethrown. The recorder is neither stopped nor released
            // here; its owner must do that.
            AudioLogger.logError("Exception during recording: ${e.message}")
        } finally {
            AudioLogger.logInfo("Record thread finished.")
        }
    }

    // endregion
    // ---------------------------------------------------------------------------------------------
}
