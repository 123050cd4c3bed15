/*
 * Turns MediaRecorder error callbacks into at most one onRuntimeError call per recording, marking
 * the VoiceRecorder failed so later errors are dropped.
 */
package com.bytedance.ehi.common.audio_record.file

import android.media.MediaRecorder
import logging.Logger

class RecorderErrorListener(
    private val recorder: VoiceRecorder,
    private val onRuntimeError: () -> Unit,
) : MediaRecorder.OnErrorListener {
    override fun onError(mediaRecorder: MediaRecorder, what: Int, extra: Int) {
        // Only the first runtime error of a running recorder is reported.
        val shouldNotify = synchronized(recorder) {
            // Locking on the recorder shares the monitor of its synchronized methods, so this
            // check cannot interleave with start, getResult or cancel.
            if (!recorder.started || recorder.stopped || recorder.failed) {
                false
            } else {
                recorder.failed = true
                true
            }
        }
        if (!shouldNotify) {
            return
        }
        Logger.e(
            "CommonVoiceRecorder",
            "[DEBUG-voice-recorder] recorderRuntimeError what=$what, extra=$extra",
            false,
        )
        // Logging and the callback run outside the lock.
        onRuntimeError()
    }
}
