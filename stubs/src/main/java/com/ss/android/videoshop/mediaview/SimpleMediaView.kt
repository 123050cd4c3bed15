// Stand-in for the video layer SDK (a player and renderer; no registry serves it): the view a video plays in. It keeps
// the video it was given and its play state and reports each change to the registered listeners; it decodes no frames.
package com.ss.android.videoshop.mediaview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.core.base.media.entity.PlayEntity
import com.ss.android.videoshop.api.IVideoPlayListener
import i.a0.b.i0.a.VideoPlaybackListener
import i.a0.b.i0.a.VideoStateInquirer
import i.a0.b.i0.f.PlayerEvent

class SimpleMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val listeners = mutableListOf<VideoPlaybackListener>()
    private val playListeners = mutableListOf<IVideoPlayListener>()
    private var videoId: String? = null
    private var prepared = false
    private var started = false
    private var playing = false
    private var position = 0

    private val inquirer = object : VideoStateInquirer {
        override fun isPlaying(): Boolean = playing
        override fun getCurrentPosition(): Int = position
        override fun getDuration(): Int = 0
    }

    private val playInquirer = object : com.ss.android.videoshop.api.VideoStateInquirer {
        override fun isPlaying(): Boolean = playing
        override fun getCurrentPosition(): Int = position
        override fun getDuration(): Int = 0
    }

    /** Registers [listener] for the play life of this view's videos. */
    fun a(listener: IVideoPlayListener) {
        if (listener !in playListeners) playListeners.add(listener)
    }

    /** Drops a listener [a] registered. */
    fun b(listener: IVideoPlayListener) {
        playListeners.remove(listener)
    }

    /** Whether its video plays. */
    fun i(): Boolean = playing

    /** Whether the video shows full screen; this view never leaves its place. */
    fun g(): Boolean = false

    private fun tellPlayListeners(call: IVideoPlayListener.(PlayEntity) -> Unit) {
        val entity = PlayEntity(videoId ?: return)
        playListeners.toList().forEach { it.call(entity) }
    }

    /** Null while no video is set. */
    val videoStateInquirer: VideoStateInquirer?
        get() = if (videoId == null) null else inquirer

    fun registerVideoPlayListener(listener: VideoPlaybackListener) {
        if (listener !in listeners) listeners.add(listener)
    }

    fun setVideoId(id: String?) {
        if (id != videoId) {
            videoId = id
            prepared = false
            started = false
            position = 0
        }
    }

    /** Back to the start of the video, paused. */
    fun reset() {
        playing = false
        position = 0
    }

    fun play() {
        val state = videoStateInquirer ?: return
        if (playing) return
        if (!prepared) {
            prepared = true
            listeners.toList().forEach { it.onVideoPrepared(state, PlayerEvent(EVENT_PREPARED)) }
            tellPlayListeners { onPrepared(playInquirer, it) }
        }
        playing = true
        tellPlayListeners { onVideoPlay(playInquirer, it) }
        if (!started) {
            started = true
            listeners.toList().forEach { it.onVideoStart(state, PlayerEvent(EVENT_START)) }
        } else {
            listeners.toList().forEach { it.onVideoPlayBackStateChanged(state, PlayerEvent(EVENT_PLAY)) }
        }
    }

    fun pause() {
        val state = videoStateInquirer ?: return
        if (!playing) return
        playing = false
        listeners.toList().forEach { it.onVideoPause(state, PlayerEvent(EVENT_PAUSE)) }
        tellPlayListeners { onVideoPause(playInquirer, it) }
    }

    fun release() {
        val state = videoStateInquirer ?: return
        playing = false
        listeners.toList().forEach { it.onVideoRelease(state, PlayerEvent(EVENT_RELEASE)) }
        tellPlayListeners { onVideoReleased(playInquirer, it) }
        videoId = null
    }

    companion object {
        const val EVENT_PREPARED = 1
        const val EVENT_START = 2
        const val EVENT_PLAY = 3
        const val EVENT_PAUSE = 4
        const val EVENT_RELEASE = 5
    }
}
