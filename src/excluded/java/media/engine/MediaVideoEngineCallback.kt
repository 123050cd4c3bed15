/*
 * Relays video engine callbacks to mediaUI as named events that carry small maps of values. Most
 * engine overrides first call the interface's super default, then log one line through LynxLog at
 * level 2, then send one or more events through mediaUI.sendEvent. A few also call
 * mediaUI.hideLoading first. Besides the mediaUI reference, the class keeps no state of its own,
 * so engine calls in any order simply produce events in that same order. onSeek and
 * onFullscreenChanged skip both super and logging.
 */
package media.engine

import com.bytedance.lynx.media.CardTypeResolver
import com.zenlafen.base.log.LynxLog
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineCallback
import com.ss.ttvideoengine.VideoEngineInfoListener
import com.ss.ttvideoengine.VideoEngineInfos
import com.ss.ttvideoengine.utils.Error

class MediaVideoEngineCallback constructor(
    val mediaUI: CardTypeResolver
) : VideoEngineCallback, MediaCallback, VideoEngineInfoListener {

    override fun onVideoEngineInfos(infos: VideoEngineInfos?) {
        // A null infos and any key that does not contain "mdlhitcachesize" are dropped with no
        // event. A null play task key becomes "" in both the log line and the payloads.
        if (infos != null && infos.key.contains("mdlhitcachesize")) {
            LynxLog.c(
                2,
                "MediaVideoEngineInfoListener",
                "onVideoEngineInfos ${infos.usingMDLPlayTaskKey ?: ""} ${infos.usingMDLHitCacheSize}"
            )
            // The same two values go out under two event names with different payload keys: "size"
            // here, and "cacheSize" in the next event.
            mediaUI.sendEvent("cacheinfo", hashMapOf(
                "key" to (infos.usingMDLPlayTaskKey ?: ""),
                "size" to infos.usingMDLHitCacheSize
            ))
            mediaUI.sendEvent("videoinfos", hashMapOf(
                "key" to (infos.usingMDLPlayTaskKey ?: ""),
                "cacheSize" to infos.usingMDLHitCacheSize
            ))
        }
    }

    override fun onABRPredictBitrate(mediaType: Int, predictBitrate: Int) {
        super.onABRPredictBitrate(mediaType, predictBitrate)
        LynxLog.c(2, TAG, "onABRPredictBitrate $mediaType $predictBitrate")
        mediaUI.sendEvent("abrpredictbitrate", hashMapOf(
            "bitrate" to predictBitrate,
            "mediaType" to mediaType
        ))
    }

    override fun onBufferEnd(code: Int) {
        super.onBufferEnd(code)
        LynxLog.c(2, TAG, "onBufferEnd $code")
        mediaUI.sendEvent("bufferend", hashMapOf("code" to code))
    }

    override fun onBufferStart(code: Int, time: Int, traceId: Int) {
        super.onBufferStart(code, time, traceId)
        LynxLog.c(2, TAG, "onBufferStart $code $time $traceId")
        // The parameters are renamed on the way out: code becomes "reason", time becomes
        // "afterFirstFrame" and traceId becomes "action".
        mediaUI.sendEvent("bufferstart", hashMapOf(
            "reason" to code,
            "afterFirstFrame" to time,
            "action" to traceId
        ))
    }

    override fun onBufferingUpdate(vcEngine: TTVideoEngine?, percent: Int) {
        super.onBufferingUpdate(vcEngine, percent)
        LynxLog.c(2, TAG, "onBufferingUpdate $percent")
        // The value sent is the raw product of percent and mediaUI.duration. For example, percent
        // 40 with a duration of 120 sends playableDuration 4800.
        mediaUI.sendEvent("buffering", hashMapOf(
            "playableDuration" to (percent * mediaUI.duration)
        ))
    }

    override fun onCurrentPlaybackTimeUpdate(vcEngine: TTVideoEngine?, time: Int) {
        super.onCurrentPlaybackTimeUpdate(vcEngine, time)
        LynxLog.c(2, TAG, "onCurrentPlaybackTimeUpdate $time")
        // Every time update sends two events. The second one reads mediaUI.duration again on each
        // call, so its "total" follows whatever duration mediaUI holds at that moment.
        mediaUI.sendEvent("currentplaybacktimeupdate", hashMapOf("currentPlaybackTime" to time))
        mediaUI.sendEvent("timeupdate", hashMapOf("current" to time, "total" to mediaUI.duration))
    }

    override fun onCompletion(engine: TTVideoEngine?) {
        super.onCompletion(engine)
        LynxLog.c(2, TAG, "onCompletion")
        mediaUI.sendEvent("completion", HashMap<String, Any?>())
    }

    override fun onError(error: Error?) {
        super.onError(error)
        // A missing error code logs as -1 and a missing description logs as an empty string.
        LynxLog.c(2, TAG, "onError ${error?.code ?: -1} ${error?.description ?: ""}")
        // A null error still sends "error", but with an empty map. Otherwise the engine's code and
        // description become "errorCode" and "errorMsg".
        val params = if (error == null) {
            HashMap<String, Any?>()
        } else {
            hashMapOf<String, Any?>(
                "errorCode" to error.code,
                "errorMsg" to error.description
            )
        }
        mediaUI.sendEvent("error", params)
    }

    override fun onFrameAboutToBeRendered(
        engine: TTVideoEngine?,
        type: Int,
        pts: Long,
        wallclockMs: Long,
        frame: MutableMap<Int, String>?
    ) {
        super.onFrameAboutToBeRendered(engine, type, pts, wallclockMs, frame)
        LynxLog.c(2, TAG, "onFrameAboutToBeRendered $type $pts $wallclockMs")
        // The engine and the frame map are not forwarded. Only type, pts and wall clock time reach
        // listeners.
        mediaUI.sendEvent("frameabouttoberendered", hashMapOf(
            "type" to type,
            "pts" to pts,
            "wallClockTime" to wallclockMs
        ))
    }

    override fun onFrameDraw(index: Int, info: MutableMap<Any, Any>?) {
        super.onFrameDraw(index, info)
        LynxLog.c(2, TAG, "onFrameDraw $index")
        // The frame index is reported under "frameCount". The info map is not sent.
        mediaUI.sendEvent("framedraw", hashMapOf("frameCount" to index))
    }

    override fun onLoadStateChanged(engine: TTVideoEngine?, state: Int) {
        super.onLoadStateChanged(engine, state)
        LynxLog.c(2, TAG, "onLoadStateChanged $state")
        mediaUI.sendEvent("loadstatechanged", hashMapOf("loadState" to state))
    }

    override fun onPlaybackStateChanged(engine: TTVideoEngine?, state: Int) {
        super.onPlaybackStateChanged(engine, state)
        LynxLog.c(2, TAG, "onPlaybackStateChanged $state")
        mediaUI.sendEvent("playbackstatechanged", hashMapOf("playbackState" to state))
    }

    override fun onPrepare(engine: TTVideoEngine?) {
        super.onPrepare(engine)
        LynxLog.c(2, TAG, "onPrepare")
        mediaUI.sendEvent("prepare", HashMap<String, Any?>())
    }

    override fun onPrepared(engine: TTVideoEngine?) {
        super.onPrepared(engine)
        LynxLog.c(2, TAG, "onPrepared")
        // The engine's prepared callback reaches listeners as "canplay", while the earlier
        // onPrepare callback keeps the name "prepare".
        mediaUI.sendEvent("canplay", HashMap<String, Any?>())
    }

    override fun onReadyForDisplay(engine: TTVideoEngine?) {
        super.onReadyForDisplay(engine)
        LynxLog.c(2, TAG, "onReadyForDisplay")
        // Both onReadyForDisplay and onRenderStart hide the loading view before sending their
        // events. Whichever of the two arrives first clears it, and the later one calls
        // hideLoading again.
        mediaUI.hideLoading()
        mediaUI.sendEvent("readyfordisplay", HashMap<String, Any?>())
        // Two events with empty payloads follow each other, so listeners of either
        // "readyfordisplay" or "firstframe" see the same moment.
        mediaUI.sendEvent("firstframe", HashMap<String, Any?>())
    }

    override fun onRenderStart(engine: TTVideoEngine?) {
        super.onRenderStart(engine)
        LynxLog.c(2, TAG, "onRenderStart")
        mediaUI.hideLoading()
        mediaUI.sendEvent("renderstart", HashMap<String, Any?>())
    }

    override fun onSARChanged(width: Int, height: Int) {
        super.onSARChanged(width, height)
        LynxLog.c(2, TAG, "onSARChanged $width $height")
        // The aspect pair is sent as a fraction, with width as "num" and height as "den". For
        // example, 16 and 9 become num 16 and den 9.
        mediaUI.sendEvent("sarchanged", hashMapOf(
            "den" to height,
            "num" to width
        ))
    }

    override fun onStreamChanged(engine: TTVideoEngine?, type: Int) {
        super.onStreamChanged(engine, type)
        LynxLog.c(2, TAG, "onStreamChanged $type")
        mediaUI.sendEvent("streamchanged", hashMapOf("type" to type))
    }

    override fun onVideoSizeChanged(engine: TTVideoEngine?, width: Int, height: Int) {
        super.onVideoSizeChanged(engine, width, height)
        LynxLog.c(2, TAG, "onVideoSizeChanged $width $height")
        mediaUI.sendEvent("videosizechanged", hashMapOf("width" to width, "height" to height))
    }

    override fun onVideoStatusException(status: Int) {
        super.onVideoStatusException(status)
        LynxLog.c(2, TAG, "onVideoStatusException $status")
        mediaUI.sendEvent("videostatusexception", hashMapOf("status" to status))
    }

    override fun onVideoStreamBitrateChanged(resolution: Resolution, bitrate: Int) {
        super.onVideoStreamBitrateChanged(resolution, bitrate)
        LynxLog.c(2, TAG, "onVideoStreamBitrateChanged $bitrate")
        // Only the bitrate is sent. The resolution argument is passed to super but never
        // forwarded.
        mediaUI.sendEvent("videostreambitratechanged", hashMapOf("bitrate" to bitrate))
    }

    override fun onVideoURLRouteFailed(error: Error?, url: String?) {
        super.onVideoURLRouteFailed(error, url)
        LynxLog.c(2, TAG, "onVideoURLRouteFailed ${url ?: ""} ${error?.code ?: -1} ${error?.description ?: ""}")
        // As in onError, a null error sends an empty map, which also drops the url. When an error
        // is present, a null url is sent as "".
        val params = if (error == null) {
            HashMap<String, Any?>()
        } else {
            hashMapOf<String, Any?>(
                "errorCode" to error.code,
                "errorMsg" to error.description,
                "url" to (url ?: "")
            )
        }
        mediaUI.sendEvent("videourlroutefailed", params)
    }

    /**
     * This callback is called directly by the media layer rather than by the engine, so there is
     * no super call and no log line, only the event.
     */
    override fun onSeek() {
        mediaUI.sendEvent("seek", HashMap<String, Any?>())
    }

    override fun onFullscreenChanged(fullscreen: Boolean) {
        mediaUI.sendEvent("fullscreenchange", hashMapOf("fullscreen" to fullscreen))
    }

    companion object {
        /**
         * TAG labels the log lines of every engine callback except onVideoEngineInfos, which logs
         * under its own literal tag.
         */
        private const val TAG = "MediaVideoEngineCallback"
    }
}
