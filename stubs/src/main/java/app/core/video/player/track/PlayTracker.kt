// Stand-in for the course video player (a player and renderer; no registry serves it): the play tracking of a player
// page: impressions, starts, stops, actions and full-screen changes, each sent through the page tracker.
package app.core.video.player.track

import com.ss.android.videoshop.api.VideoStateInquirer
import com.welsato.common.track.TrackEventHandler

class PlayTracker(private val pageTracker: PageTracker, host: Any?) {
    /** The page the events go to, when it takes them. */
    private val handler = host as? TrackEventHandler
    /** The furthest position reached, in milliseconds. */
    var maxProgress = 0L
    private var engineInit = false
    private var playStart = 0L

    private fun report(name: String, duration: Long, params: Map<String, Any>) =
        pageTracker.report(name, duration, params, handler)

    fun markEngineInit(init: Boolean) {
        engineInit = init
    }

    fun trackImpression(isFullScreen: Boolean, scene: String) =
        report("video_impression", 0L, mapOf("is_fullscreen" to isFullScreen, "scene" to scene))

    fun onStartPlay(inquirer: VideoStateInquirer) {
        playStart = System.currentTimeMillis()
    }

    fun onPausePlay(inquirer: VideoStateInquirer) {
        playStart = 0L
    }

    fun trackPlayStart(inquirer: VideoStateInquirer, isReplay: Boolean) =
        report("video_play", 0L, mapOf("is_replay" to isReplay, "position" to inquirer.currentPosition))

    /** [isFinal]: the video ended or the page went; otherwise it was left for a while. */
    fun trackPlayStop(inquirer: VideoStateInquirer, isFinal: Boolean) {
        val played = if (playStart > 0) System.currentTimeMillis() - playStart else 0L
        report("video_over", played, mapOf("is_final" to isFinal, "max_progress" to maxProgress))
    }

    fun trackAction(action: String, inquirer: VideoStateInquirer) =
        report("video_action", 0L, mapOf("action" to action, "position" to inquirer.currentPosition))

    fun trackCommandParam(param: String, inquirer: VideoStateInquirer) =
        report("video_action", 0L, mapOf("action" to "speed", "value" to param))

    fun trackFullScreen(isFullScreen: Boolean, inquirer: VideoStateInquirer) =
        trackAction(if (isFullScreen) "fullscreen" else "exit_fullscreen", inquirer)

    fun onFullScreenChange(isFullScreen: Boolean, inquirer: VideoStateInquirer) =
        trackImpression(isFullScreen, "")

    fun trackPrepared(isPrepared: Boolean, code: Int) =
        report("video_prepared", 0L, mapOf("engine_init" to engineInit, "code" to code))

    fun trackVideoClick(videoId: String, albumId: Long, playable: Boolean) =
        report("video_click", 0L, mapOf("click_video_id" to videoId, "click_album_id" to albumId.toString(), "playable" to playable))
}
