// Stand-in for the course video player (a player and renderer; no registry serves it): it plays the configured
// video in the media view it is given and reports playing and idle to its state listener; it decodes nothing.
package app.core.video.player

import app.core.video.player.layer.seek.SeekDirection
import app.core.video.player.state.model.VideoPlayerState
import com.ss.android.videoshop.mediaview.SimpleMediaView

class CourseVideoPlayer {
    var playerType = 0
    var videoView: SimpleMediaView? = null
    var vid: String? = null
    var title: String? = null
    var isLooping = false
    var coverImage: String? = null
    var scaleMode = 0
    var renderMode = 0
    var engineConfig: VideoPlayerConfig? = null
    var playToken: String? = null
    var autoPlay = false
    /** Decoding is left to the media view; the setting is kept for it. */
    var useHardwareDecode = false
    /** Asked when playing fails; true when it handled the failure. */
    var retryHandler: (() -> Boolean)? = null
    private var stateListener: ((VideoPlayerState) -> Unit)? = null

    /** Told the direction of each seek the user makes. */
    var seekListener: ((SeekDirection) -> Unit)? = null
        private set

    fun setSeekListener(listener: (SeekDirection) -> Unit) {
        seekListener = listener
    }

    fun setStateListener(listener: (VideoPlayerState) -> Unit) {
        stateListener = listener
    }

    /** Applies [block] to this player, gives its view the video and starts it when [autoPlay] is set. */
    fun configure(block: CourseVideoPlayer.() -> Unit) {
        block()
        videoView?.setVideoId(vid)
        if (autoPlay) play()
    }

    fun play() {
        val view = videoView ?: return
        if (playToken.isNullOrEmpty()) {
            retryHandler?.invoke()
            return
        }
        view.play()
        stateListener?.invoke(VideoPlayerState.Playing)
    }

    fun pause() {
        videoView?.pause() ?: return
        stateListener?.invoke(VideoPlayerState.Idle)
    }

    fun release() {
        videoView?.release()
        videoView = null
        stateListener?.invoke(VideoPlayerState.Idle)
    }
}
