// Stand-in for the player module of the video layer SDK (a player; no registry serves it): takes the video and the
// page's callbacks and drives the media view it is given; it fetches and decodes nothing.
package i.a0.e.e

import com.ss.android.videoshop.mediaview.SimpleMediaView
import i.a0.e.e.d.f.SeekEvent

class PlaybackController {
    var videoType: Int = 0
    var mediaView: SimpleMediaView? = null
    var coverUrl: String? = null
    var token: String? = null
    var rate: Long = 0L
    var videoId: String? = null
    var title: String? = null
    var sourceType: Int = 0
    var playerType: Int = 0
    var auth: VideoAuth? = null
    var autoPlay: Boolean = false
    var feedbackCallback: ((eventType: Long, content: List<Long>?) -> Int)? = null
    var closeCallback: (() -> Unit)? = null
    var seekCallback: ((SeekEvent) -> Unit)? = null

    fun configure(block: PlaybackController.() -> Unit) {
        block()
        mediaView?.setVideoId(videoId)
    }

    fun reset() {
        mediaView?.reset()
    }

    fun start() {
        mediaView?.play()
    }

    fun pause() {
        mediaView?.pause()
    }

    fun release() {
        mediaView?.release()
    }
}
