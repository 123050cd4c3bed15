package i.a0.e.e.e

import android.content.Context
import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import com.welsato.common.track.TrackEvent
import com.welsato.common.track.TrackEventHandler
import i.a0.b.i0.a.VideoStateInquirer

/**
 * Tracks how one video is watched on a page. Every event goes through [handler], which adds the
 * page's fields, and carries the position reached and the longest progress seen so far.
 */
class ProgressTracker(private val handler: TrackEventHandler, context: Context) {
    var maxProgress: Long = 0L
    private var duration: Int = 0
    private var playing = false
    private var finished = false

    /** The fields every event carries, and the handler to send them through when [withHandler]. */
    fun buildTrace(withHandler: Boolean): Pair<LogParams, TrackEventHandler?> =
        LogParams().put("duration", duration).put("max_progress", maxProgress) to
            (if (withHandler) handler else null)

    fun ready(inquirer: VideoStateInquirer) {
        if (inquirer.duration > 0) duration = inquirer.duration
        if (inquirer.currentPosition > maxProgress) maxProgress = inquirer.currentPosition.toLong()
    }

    /** Like [ready]; [playing] says the video is now playing again. */
    fun ready(inquirer: VideoStateInquirer, playing: Boolean) {
        ready(inquirer)
        if (playing) this.playing = inquirer.isPlaying
    }

    fun start(inquirer: VideoStateInquirer) {
        ready(inquirer)
        playing = true
        finished = false
        log("video_play", inquirer)
    }

    /** Ends a stretch of playing; [stopped] says the player stopped it rather than the viewer. */
    fun play(inquirer: VideoStateInquirer, stopped: Boolean) {
        if (!playing) return
        playing = false
        log("video_pause", inquirer) { put("auto", if (stopped) 1 else 0) }
    }

    fun stop(byPlayer: Boolean) {
        playing = false
        log("video_stop", null) { put("auto", if (byPlayer) 1 else 0) }
    }

    /** The video is over: [code] 0 when it played to the end, else the player's error code. Sent once. */
    fun finish(byPlayer: Boolean, code: Int) {
        if (finished) return
        finished = true
        playing = false
        log("video_over", null) {
            put("auto", if (byPlayer) 1 else 0)
            put("code", code)
        }
    }

    fun setFeedback(given: Boolean, positive: Boolean, reasons: List<String>?) {
        if (!given) return
        log("video_feedback", null) {
            put("feedback_type", if (positive) "like" else "dislike")
            if (!reasons.isNullOrEmpty()) put("reason", reasons.joinToString(","))
        }
    }

    fun sendAction(action: String, inquirer: VideoStateInquirer) {
        log("video_action", inquirer) { put("action", action) }
    }

    /** A value the viewer picked in the player (the play speed). */
    fun sendCommand(value: String, inquirer: VideoStateInquirer) {
        log("video_action", inquirer) {
            put("action", "speed")
            put("value", value)
        }
    }

    private fun log(name: String, inquirer: VideoStateInquirer?, extra: LogParams.() -> Unit = {}) {
        inquirer?.let { ready(it) }
        val event = TrackEvent.create(name)
        event.params.putAllIfNotExit(buildTrace(false).first)
        inquirer?.let { event.params.put("position", it.currentPosition) }
        event.params.extra()
        EventLogger.trackEvent(handler, event)
    }
}
