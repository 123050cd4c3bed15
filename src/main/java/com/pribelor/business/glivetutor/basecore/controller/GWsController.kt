/*
 * Connects the tutor host to the "live_tutor" channel of a shared websocket client and turns that
 * channel's callbacks into app state. start initializes the client, registers the single listener,
 * and starts the client service only after a permission check. The inner listener maps numeric
 * connection codes onto the state machine. It parses binary frames into an Opus packet plus
 * optional subtitle metadata, decodes the packet to PCM for the player, and hands JSON text to the
 * message parser controller. Mutable state shared with other threads lives in the signal and audio
 * controllers, behind their locks; isRelease gates sending and most callbacks.
 */
package com.pribelor.business.glivetutor.basecore.controller

import android.Manifest
import android.os.Build
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.toast.ToastManager
import app.ws.TutorHostContext
import app.teach.WsInfo as WsConnectionInfo
import com.bytedance.ehi.common.audio_record.GauthAudioCodec
import com.bytedance.ehi.common.audio_record.GauthPcmAudioPlayer
import com.bytedance.ehi.common.audio_record.core.GPlayerData
import com.bytedance.ehi.common.audio_record.core.GauthAudioFormat
import com.bytedance.ehi.common.audio_record.core.GauthAudioSource
import com.bytedance.rpc.model.kotlin.SignalMessage
import com.bytedance.rpc.model.kotlin.SystemMessage
import com.bytedance.rpc.model.kotlin.WebSocketMessage
import com.pribelor.business.glivetutor.basecore.GWsContext
import com.pribelor.business.glivetutor.basecore.state.GWsState
import com.pribelor.business.glivetutor.basecore.state.LiveTutorBizState
import com.pribelor.business.glivetutor.basecore.utils.LiveTutorBinaryParser
import com.pribelor.business.glivetutor.basecore.utils.PermissionUtils
import com.pribelor.business.glivetutor.bizui.manager.LiveTutorPreferences
import com.ss.android.common.utility.GsonUtils
import com.ss.common.wschannel.ws_cronet.client.EhiWsClient
import com.ss.common.wschannel.ws_cronet.client.EhiWsClientListener
import com.ss.common.wschannel.ws_cronet.client.WsInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.concurrent.withLock

class GWsController(gWsContext: GWsContext) {

    /**
     * Every collaborator used below (signalController, audioController, stateMachine,
     * msgParserController, lifecycleOwner) is reached through this context, so GWsContext must be
     * a TutorHostContext for the assignment to compile.
     */
    private val context: TutorHostContext = gWsContext

    /**
     * One listener instance lives for the whole controller; start registers it under the same
     * channel name that every client call here passes.
     */
    internal val listener = WsListenerImpl()

    /**
     * start sets this back to false; once it is true, sendText drops messages and the listener
     * ignores state, binary, text and info callbacks (the two error callbacks still log).
     */
    var isRelease = false
    var sessionKey:String? = null

    /** The url the page connected the socket to last. */
    var url: String? = null

    /** What the next connect request asks for; a connect to a new url starts as a first connect. */
    val connectState = ConnectState()

    /**
     * reset only clears the signal controller's reconnect flag, so the next connection state is
     * treated as a first connect.
     */
    inner class ConnectState {
        fun reset() {
            context.signalController.isReconnect = false
        }
    }

    /**
     * The client is initialized with the signal controller's wait timeout before the listener is
     * added, so events for "live_tutor" have a receiver from the first connect on. Speaking is
     * disabled on every start, including restarts after a release.
     */
    fun start(activity: AppCompatActivity) {
        isRelease = false
        EhiWsClient.init(
            context.signalController.waitTimeoutMs,
            "live_tutor"
        )

        EhiWsClient.addListener(
            "live_tutor", listener
        )

        // The service is started only when a host context exists and checkOrRequestPermissions
        // returns true; otherwise this start skips initService.
        if (context.context != null) {
            val requiredPermissions = mutableListOf(Manifest.permission.RECORD_AUDIO)
            // FOREGROUND_SERVICE_MICROPHONE exists from API 34 and POST_NOTIFICATIONS from API 33,
            // so each is requested only on devices that define it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                requiredPermissions.add(Manifest.permission.FOREGROUND_SERVICE_MICROPHONE)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requiredPermissions.add(Manifest.permission.POST_NOTIFICATIONS)
            }
            if (PermissionUtils.checkOrRequestPermissions(
                    activity,
                    requiredPermissions.toTypedArray(),
                    null
                )
            ) {
                EhiWsClient.initService(
                    activity, "live_tutor"
                )
            }
        }

        context.signalController.speakingEnabled = false
        checkShouldMock()
    }

    /**
     * Is set on the first mock run and never cleared here, so a controller instance simulates at
     * most one failure even if start runs again.
     */
    var mockScheduled = false
    private fun checkShouldMock() {
        // Nothing is scheduled when lifecycleOwner is null; otherwise the job is tied to that
        // owner's lifecycle and ends if the owner is destroyed during the delay.
        context.lifecycleOwner?.lifecycleScope?.launch(Dispatchers.Default) {
            if (LiveTutorPreferences.mockWebsocketError) {
                if (mockScheduled) return@launch
                mockScheduled = true
                // 20 * 1000L gives a 20 second wait after start before the simulated close.
                delay(20 * 1000L)
                LogHelper.logInfo(
                    "[GWsController] mock connect close state: state(CONNECT_CLOSED), "
                            +
                            "url: url ",
                    true
                )
                // Pushes the closed code (3) straight to the state machine, the same value
                // onConnectionStateChanged produces for a real close, and then really disconnects.
                context.stateMachine.updateState(GWsState.ConnectingState(3))

                disconnect(true)

                // The toast is shown on the main dispatcher because this coroutine runs on
                // Default.
                withContext(Dispatchers.Main) {
                    ToastManager.ToastBuilderFactory.create().showPositive("mock connect close state")
                }
            }
        }

    }

    /**
     * isSync and the fixed 300L are passed through unchanged to the client for the "live_tutor"
     * channel.
     */
    fun disconnect(isSync: Boolean) {
        LogHelper.logInfo("[GWsController] disconnect", true)
        EhiWsClient.disconnect(
            isSync, 300L, "live_tutor"
        )
    }

    fun sendText(message: String) {
        // The full message is logged before the release check, so dropped messages still appear in
        // the log.
        LogHelper.logInfo("[GWsController] sendTextAsync message=$message isRelease:$isRelease", true)
        if (isRelease) {
            return
        }
        EhiWsClient.sendTextAsync(
            message,
            "live_tutor"
        )
    }

    @Keep
    inner class WsListenerImpl : EhiWsClientListener {
        @Keep
        override fun onConnectionStateChanged(state: Int, url: String, error: String) {
            LogHelper.logInfo(
                "[GWsController] onConnectionStateChanged state: $state " +
                        "isRelease:$isRelease",
                false
            )

            if (isRelease) return


            // Each code from 0 to 4 becomes ConnectingState with that same number; for example a
            // callback with state 4 pushes ConnectingState(4). -1 is logged and any other code is
            // silently ignored, and neither changes the state machine.
            val gWsState: GWsState.ConnectingState = when (state) {
                -1 -> {
                    LogHelper.logInfo(
                        "[GWsController] state: $state(CONNECT_UNKNOWN), url: $url, error: $error",
                        true
                    )
                    return
                }

                0 -> {
                    LogHelper.logInfo(
                        "[GWsController] state: $state(CONNECTING), url: $url, error: $error",
                        true
                    )
                    GWsState.ConnectingState(0)
                }

                4 -> {
                    LogHelper.logInfo(
                        "[GWsController] state: $state(CONNECTED), url: $url error: $error",
                        true
                    )
                    GWsState.ConnectingState(4)
                }

                2 -> {
                    LogHelper.logError(
                        "[GWsController] state: $state(CONNECT_FAILED), url: $url error: $error",
                        null,
                        true
                    )
                    GWsState.ConnectingState(2)
                }

                3 -> {
                    LogHelper.logError(
                        "[GWsController] state: $state(CONNECT_CLOSED) " +
                                "url: $url, error: $error",
                        null,
                        true
                    )
                    GWsState.ConnectingState(3)
                }

                1 -> {
                    LogHelper.logInfo(
                        "[GWsController] state: $state(DISCONNECTING), url: $url, error: $error",
                        true
                    )
                    GWsState.ConnectingState(1)
                }

                else -> return
            }
            // Only reached for codes 0 to 4, because the other branches return from the callback.
            context.stateMachine.updateState(gWsState)
        }

        @Keep
        override fun onBinaryMessageReceived(data: ByteArray) {
            // Layout (little endian): seqId(8) dataSize(4) audio(dataSize) hasExtra(1)
            // [tutorId(8) tutorPartId(8) partInTutorIdx(8) isEnd(1) subtitleSize(8) subtitle]
            val packet: LiveTutorBinaryParser.ParsedBinaryData? = run parse@{
                try {
                    // 12 bytes is the minimum header: an 8-byte seqId plus a 4-byte dataSize.
                    if (data.size < 12) return@parse null
                    val buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)
                    val seqId = buffer.long
                    val dataSize = buffer.int
                    val remainingBeforeAudio = buffer.remaining()
                    // dataSize must be strictly less than what remains, because at least the
                    // hasExtra byte has to follow the audio. Example: a 112-byte frame leaves 100
                    // bytes after the header, so dataSize 99 passes and dataSize 100 is rejected.
                    if (dataSize < 0 || dataSize >= remainingBeforeAudio) {
                        Logger.e(
                            "LiveTutorBinaryParser",
                            "parse error, dataSize=$dataSize, remainingBeforeAudio=$remainingBeforeAudio"
                        )
                        return@parse null
                    }
                    val audioData = ByteArray(dataSize)
                    buffer.get(audioData)
                    val hasExtra = buffer.get()
                    val remainingBeforeExtra = buffer.remaining()
                    var ttsSubtitle = ""
                    var tutorId = 0L
                    var tutorPartId = 0L
                    var partInTutorIdx = 0L
                    var isEnd = false
                    var subtitleSize = 0L
                    // Any flag other than 1 keeps the defaults: ids 0, isEnd false and an empty
                    // subtitle.
                    if (hasExtra == 1.toByte()) {
                        // 33 is the fixed part of the extra block: three 8-byte ids, one isEnd
                        // byte and an 8-byte subtitleSize.
                        if (remainingBeforeExtra < 33) {
                            Logger.e(
                                "LiveTutorBinaryParser",
                                "parse error, remainingBeforeExtra=$remainingBeforeExtra"
                            )
                            return@parse null
                        }
                        tutorId = buffer.long
                        tutorPartId = buffer.long
                        partInTutorIdx = buffer.long
                        isEnd = buffer.get() == 1.toByte()
                        subtitleSize = buffer.long
                        val remainingBeforeSubtitle = buffer.remaining()
                        // Bounding subtitleSize by the int remaining count keeps the toInt below
                        // lossless. Bytes after the subtitle are ignored.
                        if (subtitleSize < 0L || subtitleSize > remainingBeforeSubtitle) {
                            Logger.e(
                                "LiveTutorBinaryParser",
                                "parse error, subtitleSize=$subtitleSize, remainingBeforeSubtitle=$remainingBeforeSubtitle"
                            )
                            return@parse null
                        }
                        if (subtitleSize > 0L) {
                            val subtitleBytes = ByteArray(subtitleSize.toInt())
                            buffer.get(subtitleBytes)
                            ttsSubtitle = String(subtitleBytes, Charsets.UTF_8)
                        }
                    }
                    LiveTutorBinaryParser.ParsedBinaryData(
                        seqId, audioData, tutorId, tutorPartId, partInTutorIdx, isEnd,
                        subtitleSize, ttsSubtitle
                    )
                } catch (e: Exception) {
                    Logger.e("LiveTutorBinaryParser", "parse error, dataSize=${data.size}", e)
                    null
                }
            }

            // A null packet falls through to the elvis return. Each return inside this block exits
            // onBinaryMessageReceived, dropping the frame.
            packet?.apply {
                LogHelper.logInfo(
                    "[GWsController] " +
                            "onBinaryMessageParsed seqId=$seqId dataSize=${audioData.size} " +
                            "tutorId=$tutorId tutorPartId=$tutorPartId partInTutorIdx=$partInTutorIdx " +
                            "isEnd=$isEnd subtitleSize=$subtitleSize ttsSubtitle=$ttsSubtitle " +
                            "isRelease=$isRelease",
                    false
                )

                if (isRelease) return

                val audioController = context.audioController
                LogHelper.logInfo(
                    "${audioController.TAG} handleIncomingAudio isRelease:${audioController.isRelease} isEnd:$isEnd",
                    false
                )
                if (audioController.isRelease) return

                val length = audioData.size
                LogHelper.logInfo(
                    "${audioController.TAG} handleIncomingAudio: seqId=$seqId,  audioData size=$length " +
                            "tutorId=$tutorId tutorPartId=$tutorPartId partInTutorIdx=$partInTutorIdx " +
                            "isEnd=$isEnd subtitleSize =$subtitleSize ttsSubtitle=$ttsSubtitle ",
                    false
                )
                // Is null unless the machine is currently in ConnectedState, so the discard check
                // below runs only while connected and in Thinking.
                val bizState =
                    (context.stateMachine.state.value as? GWsState.ConnectedState)?.gWsBizState
                LogHelper.logInfo(
                    "${audioController.TAG} handleIncomingAudio: bizState=$bizState " +
                            "lastTutorPartId=${audioController.lastTutorPartId}",
                    false
                )
                // In Thinking with innerState 1, a frame whose tutorPartId equals the audio
                // controller's discardTutorPartId is dropped. Any other id clears the marker to -1
                // and becomes lastTutorPartId. Example: with the marker at 7, frames of part 7 are
                // dropped until a part 8 frame arrives; after that, part 7 frames pass again.
                if (bizState is LiveTutorBizState.Thinking && bizState.innerState == 1) {
                    var discard = false
                    var discardTutorPartId = -1L
                    var discardLastTutorPartId = -1L
                    // The read and the update happen under stateLock as one step. The values are
                    // copied to locals so the warning can be logged after the lock is released.
                    synchronized(audioController.stateLock) {
                        if (audioController.discardTutorPartId == tutorPartId) {
                            discardTutorPartId = audioController.discardTutorPartId
                            discardLastTutorPartId = audioController.lastTutorPartId
                            discard = true
                        } else {
                            audioController.discardTutorPartId = -1L
                            audioController.lastTutorPartId = tutorPartId
                            discardTutorPartId = -1L
                            discardLastTutorPartId = -1L
                        }
                    }
                    if (discard) {
                        LogHelper.logWarning(
                            "${audioController.TAG} discard handleIncomingAudio tutorPartId=$tutorPartId " +
                                    "discardTutorPartId=$discardTutorPartId " +
                                    "discardLastTutorPartId=$discardLastTutorPartId",
                            false
                        )
                        return
                    }
                } else {
                    // Outside that Thinking state nothing is discarded, but lastTutorPartId still
                    // tracks the latest part.
                    synchronized(audioController.stateLock) {
                        audioController.lastTutorPartId = tutorPartId
                    }
                }

                // Every frame that survives the checks marks the user as not speaking before
                // decoding starts.
                context.signalController.setUserSpeaking(false)
                // -1 means no decoder exists yet. One mono 24000 Hz Opus decoder is created on
                // first use and reused for later frames. If creation fails, the frame is dropped
                // and the next frame tries again.
                if (audioController.decoderHandle == -1L) {
                    audioController.decoderHandle = GauthAudioCodec.createAudioDecoder(
                        24000, 1, GauthAudioFormat.OPUS.value
                    )
                }
                if (audioController.decoderHandle == -1L) {
                    LogHelper.logError("${audioController.TAG} Failed to create audio decoder.")
                    return
                }
                try {
                    // A null PCM result drops only this frame; the decoder handle is kept.
                    val pcm = GauthAudioCodec.audioDecode(audioController.decoderHandle, audioData, length)
                    if (pcm == null) {
                        LogHelper.logError("${audioController.TAG} Audio decoding failed.")
                        return
                    }
                    // audioSequence is incremented while the log text is built, so it counts every
                    // decoded frame handed to the player.
                    LogHelper.logInfo(
                        "${audioController.TAG} add audio sequence=${++audioController.audioSequence} isEnd=$isEnd",
                        false
                    )
                    // Playback is enabled only when the signal controller is neither muted nor
                    // paused. isEnd, the subtitle and seqId travel with the PCM inside
                    // GPlayerData.
                    GauthPcmAudioPlayer.play(
                        GauthAudioSource.PcmStream(
                            GPlayerData(isEnd, pcm, subtitleSize, ttsSubtitle, seqId = seqId)
                        ),
                        !context.signalController.isMute &&
                                !context.signalController.isPaused
                    )
                } catch (e: Exception) {
                    LogHelper.logError(
                        "${audioController.TAG} Error during audio decoding: ${e.message}"
                    )
                }
            } ?: return
        }

        @Keep
        override fun onTextMessage(message: String) {
            LogHelper.logInfo("[GWsController] onTextMessage message=$message isRelease=$isRelease", true)

            // Two release flags are checked: this controller's and the parser controller's. Either
            // one drops the message.
            if (isRelease) return

            val msgParserController = context.msgParserController
            LogHelper.logInfo(
                "[GWsMsgParserController] parseMsg isRelease=${msgParserController.isRelease}",
                false
            )
            if (msgParserController.isRelease) return
            try {
                if (message.isEmpty()) {
                    LogHelper.logError("[GWsMsgParserController] parseMsg, msg is empty")
                } else {
                    // A null result from GsonUtils is ignored without logging. Parse failures that
                    // throw are caught below.
                    val webSocketMessage: WebSocketMessage? =
                        GsonUtils.fromJson(message, WebSocketMessage::class.java)
                    if (webSocketMessage != null) {
                        val signalController = context.signalController
                        webSocketMessage.tutorParam
                        signalController.lock.withLock { }
                        // Both parts may be present in one message; the system message is always
                        // parsed before the signal message.
                        val systemMessage: SystemMessage? = webSocketMessage.systemMessage
                        if (systemMessage != null) {
                            msgParserController.parseSystemMsg(systemMessage)
                        }
                        val signalMessage: SignalMessage? = webSocketMessage.signalMessage
                        if (signalMessage != null) {
                            msgParserController.parseSingleMsg(signalMessage)
                        }
                    }
                }
            } catch (e: Exception) {
                LogHelper.logError(
                    "[GWsMsgParserController], parse message error, msg=$message, e=$e"
                )
            }
        }

        @Keep
        override fun onWsInfo(wsInfo: WsInfo) {
            // The client's WsInfo is copied field by field into the app's WsInfo, imported as
            // WsConnectionInfo because the two classes share a name.
            if (isRelease) return
            val signalController = context.signalController
            val connectionInfo = WsConnectionInfo(
                wsInfo.connTime, wsInfo.isBackground, wsInfo.traceId,
                wsInfo.logId, wsInfo.code, wsInfo.errorCodeMessage
            )
            // Publishing happens under the signal controller's lock, the same lock onTextMessage
            // takes, and comes before the log line.
            signalController.lock.withLock {
                signalController.wsInfoState.value = connectionInfo
            }

            LogHelper.logInfo(
                "[GWsController] onWsInfo connTime: " + wsInfo.connTime +
                        " isBackground: " + wsInfo.isBackground + " traceId: " + wsInfo.traceId +
                        " logId=" + wsInfo.logId + " code=" + wsInfo.code +
                        " errorCodeMessage=" + wsInfo.errorCodeMessage,
                true
            )
        }

        /**
         * Only logs and does not check isRelease, so these errors are recorded even after release.
         */
        @Keep
        override fun onBinaryMessageErrorCallback(errorMessage: String) {
            LogHelper.logError(
                "[GWsController] onBinaryMessageErrorCallback errorMessage=$errorMessage" +
                        " isRelease=$isRelease",
                null,
                true
            )
        }

        /**
         * Only logs; connection state changes reach the state machine through
         * onConnectionStateChanged, not through this callback.
         */
        @Keep
        override fun onConnectionError(state: Int, url: String, error: String) {
            val content = "[GWsController] onConnectionError" +
                    " state: $state, url:$url, error:$error, isRelease:$isRelease"
            // 分段输出
            if (content.length > 3000) {
                // Splits the text into 3000-character pieces labelled PartN/total. Example: a
                // 7000-character message is logged as Part1/3 and Part2/3 of 3000 characters each
                // and Part3/3 of 1000.
                content.chunked(3000).forEachIndexed { index, partialContent ->
                    LogHelper.logError(
                        "[GWsController] onConnectionError" +
                                "-Part${index + 1}/${content.chunked(3000).size} " +
                                "$partialContent",
                        null,
                        true
                    )
                }
            } else {
                LogHelper.logError(
                    content, null, true
                )
            }
        }
    }
}
