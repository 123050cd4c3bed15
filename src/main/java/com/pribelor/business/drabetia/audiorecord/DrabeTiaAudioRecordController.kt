/*
 * Records microphone audio, encodes each captured buffer and streams it over the WebSocket client
 * as binary frames. startRecording resets the shared flags, creates an encoder and registers a
 * per-buffer callback. stopRecording marks the stop, so the next encoded buffer goes out with its
 * stop byte set and sending then ends. A StopRecordRunnable posted on the main looper then
 * releases the recorder and encoder 150 ms later. cancelRecording turns sending off at once and
 * stops without that delay. The volatile flags are read in the capture callback and written by the
 * control methods.
 */
package com.pribelor.business.drabetia.audiorecord

import android.os.Handler
import android.os.Looper
import com.bytedance.ehi.common.audio_record.GauthAudioCodec
import com.bytedance.ehi.common.audio_record.GauthAudioRecord
import com.pribelor.business.drabetia.manager.DrabeTiaWsContext
import com.ss.common.wschannel.ws_cronet.client.EhiWsClient
import logging.Logger
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * 语言学习音频录制与 WebSocket 发送控制器。
 */
class DrabeTiaAudioRecordController(
    val wsContext: DrabeTiaWsContext,
    val stopPlaybackAction: () -> Unit
) {
    companion object {
        const val TAG = "DrabeTiaAudioRecordController"
    }

    var isRecording: Boolean = false
    @Volatile
    var sendRecordCount: Int = 0
    @Volatile
    var isStopRecord = false
    @Volatile
    var isFinalChunk = false
    /**
     * -1L means no encoder; realStopRecord and the failure paths in startRecording reset it after
     * releasing.
     */
    var encoderHandle: Long = -1L
    val mainHandler = Handler(Looper.getMainLooper())
    @Volatile
    var isCanSendAudio = true

    val stopRecordRunnable = StopRecordRunnable(this)

    /**
     * Stops capture and frees the encoder; a repeated call skips the release because the handle is
     * already -1.
     */
    fun realStopRecord() {
        Logger.i(TAG, "realStopRecord")
        isRecording = false
        GauthAudioRecord.stopRecord(true)
        if (encoderHandle != -1L) {
            GauthAudioCodec.releaseAudioEncoder(encoderHandle)
            encoderHandle = -1L
        }
    }

    /**
     * 开始语音录制和发送。
     */
    fun startRecording() {
        Logger.i(TAG, "startRecording isRecording=$isRecording")
        // Playback is stopped before the guard, so this happens even when a recording is already
        // running.
        stopPlaybackAction()

        if (isRecording) {
            return
        }
        // Every flag is reset so a new session doesn't inherit a stop or a disabled send from the
        // previous one.
        sendRecordCount = 0
        isStopRecord = false
        isCanSendAudio = true
        isFinalChunk = false
        isRecording = true


        GauthAudioRecord.configure(16000, null, null)
        GauthAudioCodec.init()
        encoderHandle = GauthAudioCodec.createAudioEncoder(16000, 1, 10)
        if (encoderHandle == -1L) {
            Logger.e(TAG, "startRecording: failed to create audio encoder")
            isRecording = false
            return
        }

        val activity = wsContext.getActivity()
        if (activity == null) {
            Logger.e(TAG, "startRecording: activity is null, abort")
            // The encoder already exists at this point, so it is released before bailing out.
            GauthAudioCodec.releaseAudioEncoder(encoderHandle)
            encoderHandle = -1L
            isRecording = false
            return
        }
        GauthAudioRecord.startRecord(activity, 20L) { gAudioData ->
            val encoded = GauthAudioCodec.audioEncode(encoderHandle, gAudioData.data, gAudioData.size)

            if (encoded != null) {
                Logger.d(TAG, "startRecording callback: isCanSendAudio=$isCanSendAudio isStopRecord=$isStopRecord sendRecordCount=$sendRecordCount")

                // Once isCanSendAudio is false, after the stop chunk or through cancelRecording,
                // later buffers are still encoded but dropped.
                if (isCanSendAudio) {
                    fun doSendRecordData() {
                        sendRecordCount++
                        val isStop = if (isStopRecord) 1 else 0
                        val isFinal = if (isFinalChunk) 1 else 0
                        val channelId = 1
                        val magicNumber = 1L
                        val payloadLen = encoded.size
                        // The frame is an 8-byte long, a 4-byte payload length, the payload, then
                        // the channel, stop and final bytes, all little-endian; a 40-byte payload
                        // gives 8 + 4 + 40 + 3 = 55.
                        val totalLen = 8 + 4 + payloadLen + 1 + 1 + 1
                        val buffer = ByteBuffer.allocate(totalLen).order(ByteOrder.LITTLE_ENDIAN)
                        buffer.putLong(magicNumber)
                        buffer.putInt(payloadLen)
                        buffer.put(encoded)
                        buffer.put(channelId.toByte())
                        buffer.put(isStop.toByte())
                        buffer.put(isFinal.toByte())
                        val data = buffer.array()
                        EhiWsClient.sendBinaryAsync(data, "language_study")
                    }
                    // The first buffer after stopRecording closes sending. It is sent with stop
                    // byte 1 only if earlier buffers went out; otherwise nothing more is sent for
                    // this session.
                    if (isStopRecord) {
                        isCanSendAudio = false
                        if (sendRecordCount == 0) {
                            Logger.w(TAG, "startRecording: discard, sendRecordCount=0 at stop")
                            return@startRecord
                        }
                    }
                    doSendRecordData()
                }
            } else {
                Logger.e(TAG, "startRecording: audio encoding failed")
            }
        }

    }


    /**
     * 取消语音录制：立即停止，剩余的录音数据不再发送。
     */
    fun cancelRecording() {
        Logger.i(TAG, "cancelRecording isRecording=$isRecording")
        isCanSendAudio = false
        // Removes a pending delayed stop so it can't fire after the cancel.
        mainHandler.removeCallbacks(stopRecordRunnable)
        if (isRecording) realStopRecord()
    }

    /**
     * 停止语音录制。
     */
    fun stopRecording() {
        Logger.i(TAG, "stopRecording isRecording=$isRecording")
        if (!isRecording) {
            return
        }
        // During the 150 ms before the runnable stops capture, the callback sees this flag and
        // sends the closing chunk.
        isStopRecord = true
        mainHandler.postDelayed(stopRecordRunnable, 150L) // 停止后延迟150ms结束
    }
}
