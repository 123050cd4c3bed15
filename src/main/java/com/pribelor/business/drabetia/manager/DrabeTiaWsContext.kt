/*
 * Holds the shared state for one study screen: lazily built parser, signal and audio controllers,
 * a connection tracker, a weak activity reference and an optional callback for outgoing JSON.
 * release tears this down in sequence. It flags the controllers, stops recording and both players,
 * frees the decoder, resets audio and tracker state, then drops the callback and the activity.
 */
package com.pribelor.business.drabetia.manager

import android.app.Activity
import app.audio.AudioLogger
import com.bytedance.ehi.common.audio_record.GauthAudioCodec
import com.bytedance.ehi.common.audio_record.GauthPcmAudioPlayer
import com.bytedance.ehi.common.audio_record.GauthUrlAudioPlayer
import logging.Logger
import org.json.JSONObject
import study.tracker.ConnectionTracker
import com.ss.common.wschannel.ws_cronet.client.EhiWsClient
import app.drabetia.callback.StudyActivityCallback
import java.lang.ref.WeakReference

class DrabeTiaWsContext : StudyActivityCallback {

    /**
     * 当前 Activity 的弱引用
     */
    var activityRef: WeakReference<Activity>? = null

    /**
     * 消息解析控制器（延迟初始化）
     */
    val msgParserController: DrabeTiaMsgParserController by lazy {
        // The controller is created on first access, not together with the context, and is handed
        // this context.
        DrabeTiaMsgParserController(this)
    }

    /**
     * 发送信令控制器（延迟初始化）
     */
    val sendSignalController: DrabeTiaStateHolder by lazy {
        DrabeTiaStateHolder(this)
    }

    private val lazyAudioStateController: DrabeTiaAudioStateController by lazy {
        DrabeTiaAudioStateController(this)
    }

    override fun getAudioStateController(): DrabeTiaAudioStateController = lazyAudioStateController

    /**
     * 技术指标追踪器（延迟初始化）
     */
    val techTracker: ConnectionTracker by lazy { ConnectionTracker() }

    /**
     * 发送 Lynx 事件的回调，未设置时事件会被忽略
     */
    var lynxEventCallback: ((JSONObject) -> Unit)? = null

    /**
     * release reads every lazy controller and the tracker, so any of them not yet used is created
     * here just to be reset.
     */
    override fun release(){
        Logger.i("DrabeTiaWsContext","release")

        msgParserController.isRelease = true
        Logger.i("DrabeTiaMsgParserController", "release")

        sendSignalController.isActive = true
        Logger.i("DrabeTiaSendSignalController", "release")

        val audioController = audioStateController
        Logger.i("DrabeTiaAudioStateController", "release")
        val recordController = audioController.audioRecordController
        // The pending delayed stop is removed first, so it cannot run after the recorder is stopped.
        recordController.mainHandler.removeCallbacks(recordController.stopRecordRunnable)
        recordController.realStopRecord()
        recordController.sendRecordCount = 0
        recordController.isRecording = false
        recordController.isCanSendAudio = false
        recordController.isStopRecord = false

        // The releasing and released flags are set on GauthPcmAudioPlayer and GauthUrlAudioPlayer
        // themselves, not on the player instances, before each internalStop.
        val pcmPlayer = audioController.pcmPlayer
        GauthPcmAudioPlayer.releasing = true
        AudioLogger.logInfo("[GauthPcmAudioPlayer] audio release.")
        pcmPlayer.internalStop()

        val urlPlayer = audioController.urlPlayer
        GauthUrlAudioPlayer.released = true
        AudioLogger.logInfo("[GauthUrlAudioPlayer] audio release.")
        urlPlayer.internalStop()

        // 释放已创建的解码器，-1 表示未创建
        val decoderHandle = audioController.decoderId
        if (decoderHandle != -1L) {
            GauthAudioCodec.releaseAudioDecoder(decoderHandle)
            audioController.decoderId = -1L
        }
        // binaryAudioId is reset to -1 whether or not a decoder existed, and the audio controller
        // returns to IDLE with no message or source.
        audioController.binaryAudioId = -1L
        audioController.state = DrabeTiaAudioStateController.AudioState.IDLE
        audioController.messageId = null
        audioController.source = null

        val tracker = techTracker
        tracker.requesting = false
        tracker.requestSource = null
        tracker.connectionFailed = false
        tracker.retrying = false
        tracker.connected = false
        tracker.errorSnapshots.clear()

        lynxEventCallback = null

        // Clearing the weak reference before nulling it makes getActivity return null from now on,
        // as it also does once the activity has been collected.
        activityRef?.clear()
        activityRef = null
    }

    override fun getActivity(): Activity? = activityRef?.get()

    fun getWsClient(): EhiWsClient = EhiWsClient

    /**
     * invoke returns Unit, which is non-null, so the warning branch runs only when no callback is
     * set; after release, that is every call.
     */
    override fun dispatchJson(data: JSONObject) {
        lynxEventCallback?.invoke(data)
            ?: Logger.w("DrabeTiaWsContext", "sendLynxEvent ignored: callback not set. data=$data")
    }

    companion object {

    }
}
