/*
 * Records microphone audio to a mono AAC file in MPEG-4, using a single-use MediaRecorder that can
 * be routed to a chosen input device. start configures and starts the recorder, getState polls its
 * amplitude while it runs, and getResult stops it and returns the file, while cancel discards it
 * instead. Every exit path calls releaseRecorder and sets stopped, so an instance records at most
 * once. start, getState, getResult and cancel synchronize on the instance, which is the same lock
 * RecorderErrorListener takes when it reads and sets the flags.
 */
package com.bytedance.ehi.common.audio_record.file

import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.MediaRecorder
import android.os.Build
import logging.Logger
import java.io.File

class VoiceRecorder(
    private val audioManager: AudioManager,
) : AudioRecorder {
    /**
     * Non-null only from start until release, and its presence blocks a second start.
     */
    private var recorder: MediaRecorder? = null
    private var outputFile: File? = null
    /**
     * True only between a successful MediaRecorder.start and release.
     */
    var started = false
    /**
     * Never cleared once set, which makes the instance single use.
     */
    var stopped = false
    /**
     * Set by RecorderErrorListener on the first runtime error so that later errors are ignored.
     */
    var failed = false

    @Synchronized
    override fun start(
        outputFile: File,
        input: VoiceRecordingInput,
        onRuntimeError: () -> Unit,
    ): Result<Unit> {
        if (recorder != null || stopped) {
            return Result.failure(IllegalStateException("Voice recorder cannot be reused"))
        }

        return runCatching {
            outputFile.parentFile?.mkdirs()
            // Stored at once so that the failure path can release it even if a later setter
            // throws.
            val mediaRecorder = MediaRecorder().also { recorder = it }
            mediaRecorder.setOnErrorListener(RecorderErrorListener(this, onRuntimeError))
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            // The result is only logged; when it is false, recording goes ahead on the default
            // route.
            val preferredDeviceAccepted = applyPreferredDevice(mediaRecorder, input)
            // MediaRecorder needs the output format after the source and before the encoder and
            // its settings; calls out of order throw IllegalStateException.
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder.setAudioSamplingRate(44_100)
            mediaRecorder.setAudioChannels(1)
            mediaRecorder.setAudioEncodingBitRate(64_000)
            mediaRecorder.setOutputFile(outputFile.absolutePath)

            recorder = mediaRecorder
            this.outputFile = outputFile
            // A failure in prepare or start releases the recorder and rethrows, so runCatching
            // returns the failure; the second release in onFailure finds recorder null and does
            // nothing.
            try {
                mediaRecorder.prepare()
                mediaRecorder.start()
                started = true
                Logger.i(
                    "CommonVoiceRecorder",
                    "[DEBUG-voice-recorder] recorderStarted audioSource=MIC(1), " +
                        "requested=${input.type.name}(id=${input.deviceId ?: "default"})" +
                        ", preferredAccepted=$preferredDeviceAccepted" +
                        ", actual=${describeRoute(mediaRecorder)}",
                    false,
                )
            } catch (throwable: Throwable) {
                releaseRecorder()
                stopped = true
                throw throwable
            }
        }.onFailure {
            releaseRecorder()
            stopped = true
        }
    }

    @Synchronized
    override fun getState(): Int {
        // Any exception maps to 0, and the peak is clamped to 0..32767, the 16-bit sample range.
        if (!started || stopped) {
            return 0
        }
        return runCatching {
            recorder?.maxAmplitude ?: 0
        }.getOrDefault(0).coerceIn(0, 32_767)
    }

    @Synchronized
    override fun getResult(): Result<File> {
        val activeRecorder =
            recorder ?: return Result.failure(
                IllegalStateException("Voice recorder is not running"),
            )
        val activeOutputFile =
            outputFile ?: return Result.failure(
                IllegalStateException("Voice output file is missing"),
            )
        if (!started || stopped) {
            return Result.failure(IllegalStateException("Voice recorder is not running"))
        }

        return runCatching {
            // The finally releases whether stop succeeds or throws; if stop throws, for example
            // when nothing was captured, the file is not returned.
            try {
                activeRecorder.stop()
            } finally {
                releaseRecorder()
                stopped = true
            }
            activeOutputFile
        }.onFailure {
            releaseRecorder()
            stopped = true
        }
    }

    @Synchronized
    override fun cancel() {
        // Otherwise the recorder is released without stop, and the output file is left as it is.
        if (stopped) {
            return
        }
        releaseRecorder()
        stopped = true
    }

    private fun applyPreferredDevice(
        recorder: MediaRecorder,
        input: VoiceRecordingInput,
    ): Boolean {
        // Returns true when no specific device is requested, and false below Android 9, where
        // setPreferredDevice is absent, or when no input source has that id; otherwise it returns
        // what setPreferredDevice returns, with exceptions read as false.
        if (input.type == VoiceRecordingInputType.DEFAULT || input.deviceId == null) {
            return true
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false
        }
        val device = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS)
            .firstOrNull { it.id == input.deviceId && it.isSource }
            ?: return false
        return runCatching {
            recorder.setPreferredDevice(device)
        }.getOrDefault(false)
    }

    // Each step may throw on a recorder in a bad state, so they are guarded separately.
    private fun releaseRecorder() {
        runCatching { recorder?.setOnErrorListener(null) }
        runCatching { recorder?.reset() }
        runCatching { recorder?.release() }
        recorder = null
        // Clearing started makes getState return 0 and makes the error listener ignore late
        // errors.
        started = false
    }

    private companion object {
        /**
         * Gives the log text type=…,id=… for routedDevice, UNKNOWN when that is null or throws,
         * and UNAVAILABLE below Android 9.
         */
        fun describeRoute(recorder: MediaRecorder): String {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                return "UNAVAILABLE"
            }
            return runCatching {
                recorder.routedDevice?.let { device: AudioDeviceInfo ->
                    "type=${device.type},id=${device.id}"
                }
            }.getOrNull() ?: "UNKNOWN"
        }
    }
}
