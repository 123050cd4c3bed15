/*
 * Runs one microphone capture session at a time and hands PCM bytes to a callback in chunks of a
 * target duration. startRecord claims the recording flag, checks permission, switches to
 * in-communication mode, requests focus, and builds a VOICE_COMMUNICATION AudioRecord with
 * whichever echo, gain and noise effects the device offers. It then submits a read loop to
 * ExecutorHolder. stopRecord clears the flag, cancels that loop and queues releaseResources on the
 * executor, and the next startRecord waits for that release before reusing the shared fields.
 */
package com.bytedance.ehi.common.audio_record

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioFocusRequest
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.MediaRecorder
import android.media.audiofx.AcousticEchoCanceler
import android.media.audiofx.AutomaticGainControl
import android.media.audiofx.NoiseSuppressor
import com.bytedance.ehi.common.audio_record.core.GAudioData
import androidx.core.content.ContextCompat
import app.audio.AudioLogger
import app.audio.ExecutorHolder
import java.io.ByteArrayOutputStream
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicBoolean

object GauthAudioRecord{
    private var audioRecord: AudioRecord? = null
    private var echoCanceler: AcousticEchoCanceler? = null
    private var gainControl: AutomaticGainControl? = null
    private var noiseSuppressor: NoiseSuppressor? = null
    private var audioManager: AudioManager? = null
    /**
     * Read from AudioManager during each setup and restored by releaseResources; before any
     * session it holds MODE_NORMAL.
     */
    private var previousAudioMode: Int = AudioManager.MODE_NORMAL
    private var audioFocusRequest: AudioFocusRequest? = null
    private val audioFocusListener = AudioFocusListener()
    private var sampleRate: Int = 16000
    private var channelConfig: Int =  AudioFormat.CHANNEL_IN_MONO
    private var audioEncoding: Int = AudioFormat.ENCODING_PCM_16BIT
    /**
     * Single-session guard: set by startRecord's compareAndSet, cleared by stopRecord or on failed
     * setup, and polled by the read loops here and in FileWriteAction to know when to stop.
     */
    val recording = AtomicBoolean(false)
    /**
     * Read in the read loop's finally block to choose whether a partial chunk is delivered or
     * dropped.
     */
    private val flushOnStop = AtomicBoolean(true)
    private var recordingFuture: Future<*>? = null
    /**
     * Volatile because stopRecord writes it and the next startRecord, possibly on another thread,
     * reads and waits on it.
     */
    @Volatile
    private var releaseFuture: Future<*>? = null

    /**
     * 开始录音，它将自动协调资源获取并启动录音线程。
     *
     * @param context 应用上下文。
     * @param chunkDurationMillis 数据块时长（毫秒），默认为 250ms，此配置是数据块的目标时长，如果遇到录音线程被中断等case下,
     *                            实际数据块的时长可能比目标时长小，这时由于数据块是依靠字节数控制的。
     * @param onAudioDataReceived 数据回调
     */
    fun startRecord(context: Context, chunkDurationMillis: Long = 250, onAudioDataReceived: (GAudioData) -> Unit) {

        // A second call while a session runs returns here without touching any resource; the
        // readyToRecord failure path below sets the flag back to false.
        if (!recording.compareAndSet(false, true)) {
            AudioLogger.logWarn("Recording is already in progress.")
            return
        }
        // Wait for a pending release from the previous session before touching shared fields.
        releaseFuture?.let { runCatching { it.get() } }
        // runCatching swallows any exception or cancellation from that release, so a failed
        // release does not block the new session.
        releaseFuture = null

        flushOnStop.set(true) // 每次开始新录音时，默认重置为flush模式

        // Each step below runs only while this stays true, so the first failure skips the rest and
        // falls through to the cleanup.
        var readyToRecord = true
        // 步骤 1: 检查权限
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            AudioLogger.logError("RECORD_AUDIO permission not granted")
            readyToRecord = false
        }

        if(readyToRecord){
            // 步骤 2: 初始化Audio系统
            audioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            previousAudioMode = audioManager!!.mode
            // A failed mode change aborts setup, while a refused focus request below only logs a
            // warning.
            if (!setAudioMode(AudioManager.MODE_IN_COMMUNICATION)) {
                readyToRecord = false
            } else {
                audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setOnAudioFocusChangeListener(audioFocusListener)
                    .build()
                audioFocusRequest?.let { request ->
                    val focusResult = audioManager?.requestAudioFocus(request)
                    if (focusResult != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                        AudioLogger.logWarn("Audio focus not granted.") // 不阻止录音
                    } else {
                        AudioLogger.logInfo("Audio focus granted.")
                    }
                }
            }
        }

        if (readyToRecord){
            // 步骤 3: 准备 AudioRecord
            val bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioEncoding)
            if (bufferSize == AudioRecord.ERROR_BAD_VALUE) {
                AudioLogger.logError("Invalid AudioRecord parameter.")
                readyToRecord = false
            } else {
                audioRecord = AudioRecord(
                    MediaRecorder.AudioSource.VOICE_COMMUNICATION,
                    sampleRate,
                    channelConfig,
                    audioEncoding,
                    bufferSize
                )
                if (audioRecord?.state != AudioRecord.STATE_INITIALIZED) {
                    AudioLogger.logError("AudioRecord failed to initialize.")
                    readyToRecord = false
                } else {
                    // Each effect is attached to the recorder's session id only if the device
                    // reports it available, and is kept so releaseResources can release it.
                    audioRecord?.let {
                        if (AcousticEchoCanceler.isAvailable()) {
                            echoCanceler = AcousticEchoCanceler.create(it.audioSessionId)
                            echoCanceler?.enabled = true
                            AudioLogger.logInfo("AcousticEchoCanceler enabled")
                        }
                        if (AutomaticGainControl.isAvailable()) {
                            gainControl = AutomaticGainControl.create(it.audioSessionId)
                            gainControl?.enabled = true
                            AudioLogger.logInfo("AutomaticGainControl enabled")
                        }
                        if (NoiseSuppressor.isAvailable()) {
                            noiseSuppressor = NoiseSuppressor.create(it.audioSessionId)
                            noiseSuppressor?.enabled = true
                            AudioLogger.logInfo("NoiseSuppressor enabled")
                        }
                    }
                }
            }
        }

        // releaseResources also undoes partial setup: it restores the saved mode, abandons focus,
        // and skips fields that were never set because they are null.
        if (!readyToRecord) {
            // 如果任何初始化步骤失败，则中止
            releaseResources()
            recording.set(false)
            return
        }
        // 资源准备成功，启动耗时的录音循环
        val bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioEncoding)
        audioRecord?.let { record ->
            recordingFuture = ExecutorHolder.submit(
                RecordThread(
                    audioRecord = record,
                    audioSessionId = bufferSize,
                    recordAction = { audioRecord, size ->
                        val bytesPerSample = if (audioEncoding == AudioFormat.ENCODING_PCM_16BIT) 2 else 1
                        val channelCount = if (channelConfig == AudioFormat.CHANNEL_IN_MONO) 1 else 2
                        val targetBufferSize = (sampleRate * bytesPerSample * channelCount * chunkDurationMillis / 1000).toInt()
                        val buffer = ByteArray(size) // 保持用于从麦克风读取的小缓冲区
                        val chunkBuffer = ByteArrayOutputStream(targetBufferSize) // 用于累积最终数据块的缓冲区
                        try {
                            while (recording.get()) {
                                val len = audioRecord.read(buffer, 0, buffer.size)
                                if (len > 0) {
                                    chunkBuffer.write(buffer, 0, len) // 写入累积缓冲区
                                    // 如果累积的数据已达到目标大小，则发出数据块
                                    if (chunkBuffer.size() >= targetBufferSize) {
                                        val pcm = chunkBuffer.toByteArray()
                                        onAudioDataReceived(GAudioData(pcm.size, pcm))
                                        chunkBuffer.reset() // 为下一个数据块重置缓冲区
                                    }
                                } else if (len < 0) {
                                    AudioLogger.logError("AudioRecord read failed with error code: $len")
                                }
                                // A zero or negative read pauses 10 ms before retrying. An
                                // interrupt during that sleep, such as the one from stopRecord's
                                // cancel(true), restores the interrupt flag and ends the loop.
                                if(len <= 0){
                                    try {
                                        Thread.sleep(10)
                                    }catch (e: InterruptedException){
                                        AudioLogger.logWarn("Record thread interrupted, stopping.")
                                        Thread.currentThread().interrupt()
                                        break
                                    }
                                }
                            }
                        } finally {
                            // This runs however the loop ends. Leftover bytes below the chunk
                            // target reach the callback only in flush mode.
                            if (flushOnStop.get() && chunkBuffer.size() > 0) {
                                val pcm = chunkBuffer.toByteArray()
                                onAudioDataReceived(GAudioData(pcm.size, pcm))
                                AudioLogger.logInfo("Flushed remaining audio data from buffer.")
                            } else if (!flushOnStop.get()){
                                AudioLogger.logInfo("Discarding remaining audio data as requested.")
                            }
                        }
                    }
                )
            )
        } ?: run {
            AudioLogger.logError("AudioRecord not initialized.")
            releaseResources()
        }
    }

    /** 统一的Audio模式设置与错误处理工具 */
    fun setAudioMode(mode: Int): Boolean {
        // Returns false only when setting the mode throws a RuntimeException; while audioManager
        // is still null the assignment is skipped and true is returned.
        return try {
            audioManager?.mode = mode
            true
        } catch (e: RuntimeException) {
            AudioLogger.logError("AudioManager.setMode failed for mode=$mode: ${e.message}")
            false
        }
    }

    /**
     * 释放所有音频相关资源并恢复音频系统状态。
     */
    fun releaseResources() {
        setAudioMode(previousAudioMode)
        audioFocusRequest?.let {
            audioManager?.abandonAudioFocusRequest(it)
        }
        audioFocusRequest = null
        try {
            // stop is called only while the recorder is actually recording. An
            // IllegalStateException from stop or release is logged, so the fields below are still
            // cleared.
            if (audioRecord?.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord?.stop()
            }
            audioRecord?.release()
        } catch (e: IllegalStateException) {
            AudioLogger.logError("stopRecord stop/release error: ${e.message}")
        }
        audioRecord = null
        echoCanceler?.release()
        echoCanceler = null
        gainControl?.release()
        gainControl = null
        noiseSuppressor?.release()
        noiseSuppressor = null
        AudioLogger.logInfo("Recording stopped and resources released")
    }

    fun stopRecord(flush: Boolean) {
        // The choice is stored before the recording flag is cleared, so the read loop's finally
        // block sees it. It is stored even when nothing is recording, and the next startRecord
        // resets it to true.
        flushOnStop.set(flush)
        if (!recording.compareAndSet(true, false)) {
            AudioLogger.logWarn("Recording was not in progress.")
            return
        }
        AudioLogger.logInfo("Stopping recording. Flush on stop: $flush")
        // 将停止/释放操作移至后台线程。
        recordingFuture?.cancel(true)
        recordingFuture = null
        releaseFuture = ExecutorHolder.submit(ReleaseTask())
    }

    /** 使用指定参数配置录音器 */
    fun configure(sampleRate: Int?, channelConfig: Int?, audioEncoding: Int?) {
        // Null arguments fall back to the defaults. The log line prints the parameters rather than
        // the fields, so a null argument is logged as null, not as the default that was applied.
        this.sampleRate = sampleRate ?: 16000
        this.channelConfig = channelConfig ?: AudioFormat.CHANNEL_IN_MONO
        this.audioEncoding = audioEncoding ?: AudioFormat.ENCODING_PCM_16BIT
        AudioLogger.logInfo("Audio record initialized with sampleRate=$sampleRate, channel=$channelConfig, encoding=$audioEncoding")
    }

    /** Focus changes are only logged: recording goes on without focus. */
    private class AudioFocusListener : AudioManager.OnAudioFocusChangeListener {
        override fun onAudioFocusChange(focusChange: Int) {
            AudioLogger.logInfo("Audio focus changed: $focusChange")
        }
    }

    /** Releases the recorder and restores the audio mode, off the caller's thread. */
    private class ReleaseTask : Runnable {
        /**
         * It runs on ExecutorHolder, and its Future is kept as releaseFuture so a later
         * startRecord can wait for it.
         */
        override fun run() = releaseResources()
    }
}
