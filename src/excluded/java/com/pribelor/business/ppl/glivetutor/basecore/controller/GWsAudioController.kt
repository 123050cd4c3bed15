/*
 * Connects the live-tutor websocket session to native audio recording, encoding and playback. init
 * sets up the recorder, codec and player, and wires the player callbacks. Those callbacks move the
 * state machine to Speaking, forward subtitles, fire answer start and end events, and tell the
 * server the playback buffer is empty. startRecording creates an encoder and streams each recorded
 * chunk, encoded, over the websocket. stopRecording raises a flag so the next encoded chunk goes
 * out as the end chunk, then stops the recorder either at once or 150 ms later on the main thread.
 * The encoder handle is shared by the record callback, stopRecording and StopRecordTask, and -1
 * means no encoder.
 */
package com.pribelor.business.ppl.glivetutor.basecore.controller

import android.os.Handler
import android.os.Looper
import audiolog.AudioLogUtil
import com.bytedance.ehi.common.audio_record.GauthAudioCodec
import com.bytedance.ehi.common.audio_record.GauthAudioPlayer
import com.bytedance.ehi.common.audio_record.GauthAudioRecord
import com.bytedance.rpc.model.kotlin.SystemMessageType
import com.bytedance.rpc.model.kotlin.WebsocketEventType
import com.pribelor.business.ppl.glivetutor.basecore.GWsContext
import com.pribelor.business.ppl.glivetutor.basecore.state.ConnectInfo
import com.pribelor.business.ppl.glivetutor.basecore.state.GWsState
import com.pribelor.business.ppl.glivetutor.basecore.state.LiveTutorBizState
import com.pribelor.business.ppl.glivetutor.bizui.manager.LiveTutorSp
import com.ss.android.common.utility.extension.CoroutineExt
import kotlin.concurrent.withLock

class GWsAudioController(private val wsContext: GWsContext) {
    private val logTag = "[GWsAudioController]"
    /**
     * Holds the native encoder, with -1 meaning none. startRecording sets it, and it is released
     * and reset to -1 by StopRecordTask or by an immediate stopRecording.
     */
    private var encoderHandle: Long = -1
    private var playbackHandle: Long = -1
    /**
     * Chunk interval passed to GauthAudioRecord.start; each callback delivers about this much
     * audio.
     */
    private val recordIntervalMs: Long = 20
    /**
     * Runs the delayed stop on the main looper, so startRecording can cancel a pending stop with
     * removeCallbacks.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private var lastTimestamp = -1L
    private var isRelease = false
    private var retryCount = 0
    /**
     * Chunks sent in the current recording, reset by startRecording. Zero at stop time means the
     * recording is cancelled; reaching 2 marks the server as receiving audio.
     */
    @Volatile
    private var sendRecordCount = 0

    /**
     * Set by stopRecording and read by the record callback to decide that the current chunk is the
     * last one.
     */
    @Volatile
    private var isStopRecord = false
    /**
     * Used only in log lines and never reset, so it keeps counting across recordings.
     */
    private var sendSequence = 0
    /**
     * Gate for the record callback; once the end chunk is handled it stays false until the next
     * startRecording.
     */
    @Volatile
    private var canSendAudio = true
    private var isAudioReady = true

    /**
     * Failures inside the block go to onError, which only logs them, so a failed init can leave
     * the player callbacks unset.
     */
    fun init() {
        isRelease = false
        lastTimestamp = -1L
        CoroutineExt.safeRun(
            block = {
                GauthAudioRecord.init(null, null, null)
                GauthAudioCodec.init()
                wsContext.getContext()?.let {
                    // The player is set up only when a context is available. The lambda returns
                    // true when subtitles are not intercepted, and reads the flag under the data
                    // center lock.
                    GauthAudioPlayer.init(it, {
                        val dataCenter = wsContext.getDataCenter()
                        !dataCenter.lock.withLock { dataCenter.isNeedInterceptSubtitle }
                    }, LiveTutorSp.getAudioPlayMode())
                    GauthAudioPlayer.onPlaybackCompleteListener = onPlaybackCompleteListener
                    // A subtitle is forwarded only if the event controller is not released, the
                    // round has not ended, interception is off, playback is not interrupted and
                    // the subtitle size is non-zero.
                    GauthAudioPlayer.onSubtitleListener = { subTitleSize: Long, ttsSubtitle: String ->
                        val eventController = wsContext.getEventController()
                        if (!eventController.isRelease) {
                            eventController.wsContext.ensureLogger()
                            LiveTutorLogger.info(eventController.logTag + " dispatchAudioSubtitle subTitleSize=" + subTitleSize + " msg=" + ttsSubtitle, false)
                            val state = eventController.wsContext.fetchStateMachine().currentState
                            if ((state as? GWsState.Connected)?.bizState is LiveTutorBizState.RoundEnd) {
                                eventController.wsContext.ensureLogger()
                                LiveTutorLogger.warn(eventController.logTag + " dispatchAudioSubtitle discard", false)
                            } else {
                                val dataCenter = eventController.wsContext.getDataCenter()
                                val isNeedInterceptSubtitle = dataCenter.lock.withLock { dataCenter.isNeedInterceptSubtitle }
                                if (!isNeedInterceptSubtitle) {
                                    if (!eventController.wsContext.getDataCenter().isInterrupted && subTitleSize != 0L) {
                                        for (listener in eventController.subtitleListeners) {
                                            listener.onSubtitle(ttsSubtitle)
                                        }
                                    }
                                } else {
                                    eventController.wsContext.ensureLogger()
                                    LiveTutorLogger.warn(eventController.logTag + " dispatchAudioSubtitle discard\uff1aisNeedInterceptSubtitle", false)
                                }
                            }
                        }
                    }
                    // Playback start switches to Speaking with the current voice info before the
                    // answer-start listeners are notified.
                    GauthAudioPlayer.onPlaybackStartListener = {
                        wsContext.ensureLogger()
                        LiveTutorLogger.info(logTag + " setOnPlaybackStartListener", false)
                        wsContext.fetchStateMachine().updateState(GWsState.Connected(LiveTutorBizState.Speaking(
                            ConnectInfo(
                                wsContext.getDataCenter().getVoiceInfo().voiceId,
                                wsContext.getDataCenter().getVoiceInfo().voiceType,
                                wsContext.getDataCenter().getVoiceInfo().voiceStyle
                            )
                        )
                        ))
                        val eventController = wsContext.getEventController()
                        eventController.wsContext.ensureLogger()
                        LiveTutorLogger.info(eventController.logTag + " dispatchAnswerStart isRelease=" + eventController.isRelease, false)
                        if (!eventController.isRelease) {
                            for (listener in eventController.answerStartListeners) {
                                listener.onAnswerStart()
                            }
                        }
                    }
                    // Fires the answer-end listeners unless the event controller has been
                    // released.
                    GauthAudioPlayer.onPlaybackCompletionListener = {
                        wsContext.ensureLogger()
                        LiveTutorLogger.info(logTag + " setOnPlaybackCompletionListener", false)
                        val eventController = wsContext.getEventController()
                        eventController.wsContext.ensureLogger()
                        LiveTutorLogger.info(eventController.logTag + " dispatchAnswerEnd isRelease=" + eventController.isRelease, false)
                        if (!eventController.isRelease) {
                            for (listener in eventController.answerEndListeners) {
                                listener.onAnswerEnd()
                            }
                        }
                    }
                }
            },
            onError = {
                wsContext.ensureLogger()
                LiveTutorLogger.info("$logTag init error: $it", false)
            }
        )
    }

    /**
     * This property is initialized at construction, so it already exists when init hands it to the
     * player. isNormal is only logged, and SEND_BUFFER_EMPTY is sent only when playback was not
     * interrupted.
     */
    private val onPlaybackCompleteListener : (Boolean) -> Unit = { isNormal ->
        wsContext.ensureLogger()
        LiveTutorLogger.info(logTag + " onPlaybackCompleteListener isNormal:" + isNormal, false)
        if (wsContext.getDataCenter().isInterrupted.not()) {
            wsContext.getSignalingController().sendSystemMessage(SystemMessageType.EVENT_REQ, WebsocketEventType.SEND_BUFFER_EMPTY)
        }
    }

    /**
     * One reusable instance, so removeCallbacks in startRecording can find and cancel a pending
     * delayed stop.
     */
    private val recordStopTask = StopRecordTask(this)

    /**
     * Stops the recorder and frees the encoder; the -1 check keeps a second run from releasing the
     * handle twice.
     */
    private class StopRecordTask(private val audioController: GWsAudioController) : Runnable {
        override fun run() {
            GauthAudioRecord.stop(true)
            if (audioController.encoderHandle != -1L) {
                GauthAudioCodec.releaseAudioEncoder(audioController.encoderHandle)
                audioController.encoderHandle = -1L
            }
        }
    }


    /**
     * Once released, playback requests are ignored.
     */
    fun startPlayback() {
        wsContext.ensureLogger()
        LiveTutorLogger.info(logTag + " startPlayback isRelease:" + isRelease, false)
        if (isRelease) {
            return
        }
        GauthAudioPlayer.startPlayback()
    }

    fun pausePlayback() {
        wsContext.ensureLogger()
        LiveTutorLogger.info(logTag + " pausePlayback", false)
        GauthAudioPlayer.pausePlayback()
    }

    fun stopPlayback() {
        wsContext.ensureLogger()
        LiveTutorLogger.info(logTag + " stopPlayback", false)
        AudioLogUtil.log("[GauthAudioPlayer] audio stop.")
        GauthAudioPlayer.stop()

    }


    fun startRecording() {
        // Cancels a delayed stop from an earlier stopRecording(false) so it cannot stop this new
        // recording. An encoder that is still alive is released right away, together with the
        // recorder.
        mainHandler.removeCallbacks(recordStopTask)
        if (encoderHandle != -1L) {
            recordStopTask.run()
        }
        // reset data
        sendRecordCount = 0
        // These are reset before the isRelease check, so even a rejected start clears a pending
        // stop request.
        isStopRecord = false
        canSendAudio = true
        val voiceInfo = wsContext.getDataCenter().getVoiceInfo()
        wsContext.ensureLogger()
        LiveTutorLogger.info(logTag + " startRecording isRelease:" + isRelease + " with voiceInfo: $voiceInfo", false)
        if (isRelease) {
            return
        }
        // Returns -1 on failure; in that case no recording starts and the flags stay reset.
        encoderHandle = GauthAudioCodec.createAudioEncoder(16000, 1, 10)
        if (encoderHandle == -1L) {
            wsContext.ensureLogger()
            LiveTutorLogger.error("$logTag Failed to create audio encoder.")
            return
        }
        // With no context nothing is recorded, but the encoder created above stays held until a
        // stop runs.
        wsContext.getContext()?.let {
            wsContext.ensureLogger()
            LiveTutorLogger.info("$logTag startRecording start", false)
            // Each chunk is encoded with the current handle; a null result is logged and dropped
            // without being counted or sent.
            GauthAudioRecord.start(it, recordIntervalMs) { audioData ->
                val encode = GauthAudioCodec.audioEncode(encoderHandle, audioData.data, audioData.size)
                if (encode != null) {
                    wsContext.ensureLogger()
                    // sendSequence is incremented inside this log string, so it counts only chunks
                    // that encoded successfully.
                    LiveTutorLogger.info("$logTag send audio sendSequence=${++sendSequence} isCanSendAudio:${canSendAudio} isStopRecord:${isStopRecord} sendRecordCount= $sendRecordCount", false)
                    if (canSendAudio) {
                        // Once a stop is requested, this chunk becomes the last one sent.
                        // canSendAudio turns false so every later encoded chunk is dropped. The
                        // flag is read once so the check and the sent chunk's flag agree.
                        val isEnd = isStopRecord
                        if (isEnd) {
                            canSendAudio = false
                            // nothing has been sent yet: discard this audio
                            if (sendRecordCount == 0) {
                                wsContext.ensureLogger()
                                LiveTutorLogger.warn("$logTag discard send audio this sendSequence=${sendSequence}", false)
                                // Discarding the recording cancels it through the context's audio
                                // controller and reports that no audio was sent, so no end chunk
                                // reaches the websocket.
                                wsContext.fetchAudioController().cancel()
                                wsContext.getEventController().dispatchAudioSendState(false)
                                return@start
                            }
                            // finish runs before the end chunk is handed to sendBinaryAsync.
                            wsContext.fetchAudioController().finish()
                        }
                        // Example: chunks 1 and 2 are sent and the count reaches 2, which reports
                        // sending and moves the state to Listening once. If the stop comes after
                        // exactly one chunk, the end chunk becomes the second and triggers the
                        // same step.
                        sendRecordCount++
                        wsContext.getWsController().sendBinaryAsync(encode, isEnd)
                        // 上报已经发数据给后端了
                        if (sendRecordCount == 2) {
                            wsContext.getEventController().dispatchAudioSendState(true)
                            wsContext.fetchStateMachine().updateState(GWsState.Connected(LiveTutorBizState.Listening(
                                ConnectInfo(wsContext.getDataCenter().getVoiceInfo().voiceId,wsContext.getDataCenter().getVoiceInfo().voiceType, wsContext.getDataCenter().getVoiceInfo().voiceStyle)
                            )
                            ))
                        }
                    }
                } else {
                    wsContext.ensureLogger()
                    LiveTutorLogger.error("$logTag Audio encoding failed.")
                }
            }
        }
    }

    /**
     * The flag is set first so the record callback can mark its next chunk as the end.
     */
    fun stopRecording(isImmediately: Boolean) {
        wsContext.ensureLogger()
        LiveTutorLogger.info(logTag + " stopRecording isImmediately:" + isImmediately, false)
        isStopRecord = true
        // An immediate stop frees the recorder and encoder at once, so no further callbacks are
        // encoded with this handle.
        if (isImmediately) {
            GauthAudioRecord.stop(true)
            if (encoderHandle != -1L) {
                GauthAudioCodec.releaseAudioEncoder(encoderHandle)
                encoderHandle = -1L
            }
        } else {
            // At 20 ms per chunk, the 150 ms delay leaves room for several more callbacks; the
            // first of them carries the end flag before the recorder stops.
            mainHandler.postDelayed(recordStopTask, 150)
        }
    }
}
