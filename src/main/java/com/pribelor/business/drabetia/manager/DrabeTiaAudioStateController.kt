/*
 * Routes audio commands and streamed audio for a study session and reports playback progress back
 * to the callback context as JSON. JSON commands arrive through handleMessage and binary Opus
 * frames through onBinaryAudioReceived. A three-value state decides which player owns output: a
 * URL request preempts PCM playback of binary frames, and binary frames are dropped while a URL
 * plays. Player callbacks report start, completion and viseme data, each tagged with the shared
 * messageId and source, which both commands and frames overwrite. Recording commands go to a
 * separate record controller that receives stopPlayback.
 */
package com.pribelor.business.drabetia.manager

import androidx.annotation.Keep
import app.drabetia.callback.StudyActivityCallback
import com.bytedance.ehi.common.audio_record.GauthAudioCodec
import com.bytedance.ehi.common.audio_record.GauthPcmAudioPlayer
import com.bytedance.ehi.common.audio_record.GauthUrlAudioPlayer
import com.bytedance.ehi.common.audio_record.core.GLipSyncData
import com.bytedance.ehi.common.audio_record.core.GPlayerData
import com.bytedance.ehi.common.audio_record.core.GauthAudioFormat
import com.bytedance.ehi.common.audio_record.core.GauthAudioSource
import com.pribelor.business.drabetia.audiorecord.DrabeTiaAudioRecordController
import com.google.gson.reflect.TypeToken
import com.ss.android.common.utility.GsonUtils
import java.nio.ByteBuffer
import java.nio.ByteOrder
import logging.Logger
import org.json.JSONObject
import parser.LanguageStudyAudioBinaryParser

class DrabeTiaAudioStateController(wsContext: DrabeTiaWsContext) {
    /**
     * Held as StudyActivityCallback; this class uses only getActivity and dispatchJson on it.
     */
    val wsContext: StudyActivityCallback = wsContext
    val pcmPlayer = GauthPcmAudioPlayer
    val urlPlayer = GauthUrlAudioPlayer

    /**
     * Written both by command handlers and by player callbacks, so a completion callback can move
     * a binary or URL session back to IDLE.
     */
    var state = AudioState.IDLE
    /**
     * Shared by every outgoing event; a play command overwrites it even with null, and a binary
     * frame overwrites it only when it carries an id.
     */
    var messageId: String? = null
    var source: String? = null

    /**
     * -1 means no preempted binary stream; set to the PCM player's sequence id when a URL
     * interrupts binary playback, and cleared when that URL finishes.
     */
    var binaryAudioId: Long = -1L
    /**
     * Stays -1 until the first frame arrives; the decoder is then created once and reused for
     * every later frame.
     */
    var decoderId: Long = -1L

    /**
     * Gets stopPlayback so the recorder can silence output through the same state machine.
     */
    val audioRecordController = DrabeTiaAudioRecordController(
        wsContext,
        stopPlaybackAction = ::stopPlayback,
    )

    /** The URL player drops its end listener after each playback, so every play sets it again. */
    private val onUrlPlaybackCompletion: () -> Unit = {
        Logger.d(
            TAG,
            "onUrlPlaybackCompleted state=$state binaryAudioId=$binaryAudioId ",
        )
        sendPlayResult()
        state = AudioState.IDLE
        binaryAudioId = -1
    }

    /**
     * Player and codec setup happens only when an activity is available.
     */
    init {
        wsContext.getActivity()?.let { activity ->
            pcmPlayer.init(activity, { true }, playerSpeed = 1f)
            pcmPlayer.setOnPlaybackStarted {
                Logger.d(
                    TAG,
                    "onBinaryPlaybackStart state=$state binaryAudioId=$binaryAudioId ",
                )
                sendPlayStart()
                state = AudioState.BINARY_PLAYING
            }
            // Completion returns to IDLE, so a later URL request takes the plain path instead of
            // preempting.
            pcmPlayer.setOnCompletion {
                Logger.d(
                    TAG,
                    "onBinaryPlaybackCompleted state=$state binaryAudioId=$binaryAudioId ",
                )
                sendPlayResult()
                state = AudioState.IDLE
            }
            pcmPlayer.setOnLipSyncDataAvailable { lipSyncData ->
                sendViseme(lipSyncData)
            }

            urlPlayer.init(activity, { true }, playerSpeed = 1f)
            // Unlike the PCM start callback, this sets state before sending the start event.
            urlPlayer.onFirstPlay = {
                Logger.d(
                    TAG,
                    "onUrlPlaybackStart state=$state binaryAudioId=$binaryAudioId ",
                )
                state = AudioState.URL_PLAYING
                sendPlayStart()
            }
            urlPlayer.onPlaybackEnd = onUrlPlaybackCompletion
            urlPlayer.lipSyncCallback = { lipSyncData ->
                sendViseme(lipSyncData)
            }

            GauthAudioCodec.init()
        }
    }

    /**
     * Returns false only for unknown types, so the caller can route them elsewhere; every known
     * type returns true.
     */
    fun handleMessage(type: String, data: String): Boolean {
        when (type) {
            "language_start_record" -> audioRecordController.startRecording()
            "language_cancel_record" -> audioRecordController.cancelRecording()
            "language_send_record" -> audioRecordController.stopRecording()
            "language_interrupted_audio" -> stopPlayback()
            "language_play_audio" -> {
                // A null parse result leaves url null, which falls into the empty-URL branch below
                // after clearing messageId and source.
                val playAudioData = GsonUtils.fromJsonOrNull(data, DrabeTiaPlayAudioData::class.java)
                messageId = playAudioData?.messageId
                source = playAudioData?.source
                val url = playAudioData?.url
                val visemes = playAudioData?.visemes

                // With no URL to play, only a result is sent, with no start, so the requester
                // still sees completion.
                if (url.isNullOrEmpty()) {
                    sendPlayResult()
                    return true
                }
                onPlayUrlReceived(url, visemes)
            }

            else -> {
                return false
            }
        }
        return true
    }

    fun onBinaryAudioReceived(data: ByteArray) {
        Logger.d(TAG, "onBinaryAudioReceived state=$state")
        // 1. Parse
        val frame = try {
            // Little-endian layout: 8-byte audio id, 4-byte size, audio bytes, then a 1-byte
            // extension flag; a buffer that is too short throws, and the catch below drops the
            // frame.
            val buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)
            val audioId = buffer.long
            val audioSize = buffer.int
            // Checked before allocating, so a negative or oversized length fails fast instead of
            // allocating from an untrusted size.
            require(audioSize >= 0 && audioSize <= buffer.remaining()) { "invalid audio size $audioSize" }
            val audioData = ByteArray(audioSize)
            buffer.get(audioData)
            val hasExtension = buffer.get()
            var visemeData = ByteArray(0)
            val visemes: List<GLipSyncData>?
            val extraValue: Long
            val visemeDataSize: Long
            val frameMessageId: String
            val isEnd: Boolean
            // Only a flag of exactly 1 is followed by an 8-byte extra value, 16 id bytes, a 1-byte
            // end flag, an 8-byte viseme length and viseme JSON.
            if (hasExtension.toInt() == 1) {
                extraValue = buffer.long
                // Encode the 16 UUID bytes five bits per character
                val uuidBytes = ByteArray(16)
                buffer.get(uuidBytes)
                val encoded = StringBuilder()
                var bitIndex = 0
                // Runs 26 times (bitIndex 0, 5, …, 125), reading two adjacent bytes as a 16-bit
                // window and shifting the five bits at bitOffset to the bottom. For example,
                // bitIndex 13 gives byteIndex 1, offset 5 and shift 6, picking bits 13 to 17. At
                // 125 there is no next byte, so zeros pad the last 3-bit chunk.
                while (bitIndex < 128) {
                    val byteIndex = bitIndex / 8
                    val bitOffset = bitIndex % 8
                    var bits = (uuidBytes[byteIndex].toInt() and 0xff) shl 8
                    if (byteIndex + 1 < 16) {
                        bits = bits or (uuidBytes[byteIndex + 1].toInt() and 0xff)
                    }
                    encoded.append("234567abcdefghijklmnopqrstuvwxyz"[(bits shr (11 - bitOffset)) and 0x1f])
                    bitIndex += 5
                }
                frameMessageId = "msg_$encoded"
                Logger.d(
                    "LanguageStudyAudioBinaryParser",
                    "parse: read UUID bytes, encoded to messageId: $frameMessageId",
                )
                isEnd = buffer.get().toInt() == 1
                visemeDataSize = buffer.long
                if (visemeDataSize > 0L) {
                    // Compared with remaining before toInt, so the conversion cannot truncate.
                    require(visemeDataSize <= buffer.remaining().toLong()) { "invalid viseme size $visemeDataSize" }
                    visemeData = ByteArray(visemeDataSize.toInt())
                    buffer.get(visemeData)
                    Logger.d(
                        "LanguageStudyAudioBinaryParser",
                        "parse: extracted visemeData of size $visemeDataSize",
                    )
                    // Bad viseme JSON leaves visemes null, but the frame's audio still plays.
                    visemes = try {
                        val json = String(visemeData, Charsets.UTF_8)
                        val listType = object : TypeToken<List<GLipSyncData>>() {}.type
                        LanguageStudyAudioBinaryParser.gson.fromJson<List<GLipSyncData>>(json, listType)
                    } catch (e: Exception) {
                        Logger.e("LanguageStudyAudioBinaryParser", "parse: failed to deserialize visemeData", e)
                        null
                    }
                } else {
                    visemes = null
                }
            } else {
                // With no extension the empty id leaves the shared messageId and source untouched,
                // and the frame never ends the stream.
                frameMessageId = ""
                visemeDataSize = 0L
                isEnd = false
                extraValue = 0L
                visemes = null
            }
            LanguageStudyAudioBinaryParser.AudioFrame(
                audioId,
                audioData,
                extraValue,
                frameMessageId,
                isEnd,
                visemeDataSize,
                visemeData,
                visemes,
            )
        } catch (e: Exception) {
            // Any parse failure drops the frame without changing state or sending an event.
            Logger.e("LanguageStudyAudioBinaryParser", "parse error, dataSize=${data.size}", e)
            null
        }
        if (frame == null) return

        // 1.5 Update global state if available
        if (frame.messageId.isNotEmpty()) {
            messageId = frame.messageId
            source = "primary"
        }

        // 2. State Check & Play
        when (state) {
            // Both IDLE and BINARY_PLAYING accept frames; state is set before decoding, so a
            // failure below goes back to IDLE through resetPlayback.
            AudioState.IDLE, AudioState.BINARY_PLAYING -> {
                state = AudioState.BINARY_PLAYING
                Logger.d(TAG, "playBinaryDirectly -> BINARY_PLAYING")
                if (decoderId == -1L) {
                    // 24000 Hz, one channel, Opus.
                    decoderId = GauthAudioCodec.createAudioDecoder(
                        24000,
                        1,
                        GauthAudioFormat.OPUS.value,
                    )
                }
                if (decoderId == -1L) {
                    Logger.e(TAG, "createAudioDecoder failed")
                    resetPlayback()
                    return
                }
                val decodeData =
                    GauthAudioCodec.audioDecode(decoderId, frame.audioData, frame.audioData.size)
                if (decodeData == null) {
                    Logger.e(TAG, "audioDecode failed")
                    resetPlayback()
                    return
                }
                val playerData = GPlayerData(frame.isEnd, decodeData, frame.visemeDataSize, "", frame.visemes, frame.audioId)
                pcmPlayer.play(GauthAudioSource.PcmStream(playerData), true)
            }

            else -> {
                // Ignore binary while a URL is playing
            }
        }
    }

    private fun onPlayUrlReceived(url: String, visemes: List<GLipSyncData>?) {
        Logger.d(
            TAG,
            "onPlayUrlReceived url=$url state=$state",
        )
        // Whatever the current state, the branches below free the output before the URL starts.
        when (state) {
            AudioState.IDLE -> {
                // Normal play
            }

            AudioState.BINARY_PLAYING -> {
                // Stop binary immediately and record ID
                binaryAudioId = pcmPlayer.currentSeqId
                Logger.d(
                    TAG,
                    "onPlayUrlReceived: BINARY_PLAYING -> stop binary, record binaryAudioId=$binaryAudioId, clear queue, play URL",
                )
                pcmPlayer.internalPause()
                pcmPlayer.reset() // Clear queue
            }

            AudioState.URL_PLAYING -> {
                Logger.w(
                    TAG,
                    "onPlayUrlReceived: already URL_PLAYING, stop current and replay. url=$url",
                )
                urlPlayer.internalStop()
            }
        }

        Logger.d(TAG, "playUrlDirectly url=$url -> URL_PLAYING")
        state = AudioState.URL_PLAYING
        // The end handler is set again before each play, as the field's comment requires; if play
        // throws, a result is sent without a start and state returns to IDLE.
        runCatching {
            urlPlayer.onPlaybackEnd = onUrlPlaybackCompletion
            urlPlayer.play(
                GauthAudioSource.UrlStream(url = url, lipSyncDataList = visemes),
                startPlaybackImmediately = true,
            )
        }.onFailure { e ->
            Logger.e(TAG, "playUrlDirectly failed, url=$url, e=$e")
            sendPlayResult()
            state = AudioState.IDLE
        }
    }

    /**
     * A result is sent only when something was playing; state ends IDLE in every case.
     */
    fun stopPlayback() {
        when (state) {
            AudioState.BINARY_PLAYING -> {
                pcmPlayer.internalPause()
                pcmPlayer.reset() // Clear queue
                sendPlayResult()
            }

            AudioState.URL_PLAYING -> {
                urlPlayer.internalStop()
                sendPlayResult()
            }

            AudioState.IDLE -> {
                // do nothing
            }
        }
        state = AudioState.IDLE
    }

    /**
     * Sends start and result back to back so a listener that pairs them sees a closed cycle, even
     * though no audio played.
     */
    fun resetPlayback() {
        sendPlayStart()

        sendPlayResult()
        state = AudioState.IDLE
    }

    /**
     * Produces {"audioPlayResult":{"messageId":…,"source":…}}, with null values written as empty
     * strings.
     */
    fun sendPlayResult() {
        val jsonObject = JSONObject().apply {
            put(
                "audioPlayResult",
                JSONObject().apply {
                    put("messageId", messageId ?: "")
                    put("source", source ?: "")
                },
            )
        }
        wsContext.dispatchJson(jsonObject)
    }

    fun sendPlayStart() {
        val jsonObject = JSONObject().apply {
            put(
                "audioPlayStart",
                JSONObject().apply {
                    put("messageId", messageId ?: "")
                    put("source", source ?: "")
                },
            )
        }
        wsContext.dispatchJson(jsonObject)
    }

    /**
     * Same envelope as the start and result events, plus the viseme value from the lip-sync frame.
     */
    fun sendViseme(data: GLipSyncData) {
        val jsonObject = JSONObject().apply {
            put(
                "audioPlayWithViseme",
                JSONObject().apply {
                    put("messageId", messageId ?: "")
                    put("source", source ?: "")
                    put("viseme", data.value)
                },
            )
        }
        wsContext.dispatchJson(jsonObject)
    }

    enum class AudioState {
        IDLE, BINARY_PLAYING, URL_PLAYING
    }

    companion object {
        private const val TAG = "DrabeTiaAudioStateController"
    }

    @Keep
    data class DrabeTiaPlayAudioData(
        val url: String?,
        val messageId: String?,
        val source: String?,
        val visemes: List<GLipSyncData>?,
    )
}
