package player

import android.media.AudioAttributes
import android.media.MediaPlayer
import com.ss.android.service.music.PlayState

/**
 * The music player on Android's MediaPlayer. It tells [listener] each state as a pair of the state
 * it is in and the state it is heading for: a load heads for PLAY when it should start on its own,
 * a play asked for while preparing waits for the track to be ready.
 */
object PlayManager {
    var mediaPlayer: MediaPlayer? = null
    var listener: PlayStateListener? = null

    private var state = PlayState.INIT
    private var target = PlayState.INIT

    fun init() {
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
            )
            setOnPreparedListener { changeState(PlayState.PREPARED, null) }
            setOnCompletionListener { changeState(PlayState.COMPLETE, target) }
            setOnErrorListener { _, _, _ ->
                changeState(PlayState.ERROR, null)
                true
            }
            setOnInfoListener { _, what, _ ->
                when (what) {
                    MediaPlayer.MEDIA_INFO_BUFFERING_START -> listener?.onBuffering(true)
                    MediaPlayer.MEDIA_INFO_BUFFERING_END -> listener?.onBuffering(false)
                }
                false
            }
        }
        state = PlayState.INIT
    }

    /** Sets the state, and the target when one is given, and tells the listener. */
    fun changeState(newState: PlayState, newTarget: PlayState?) {
        state = newState
        if (newTarget != null) target = newTarget
        listener?.onStateChange(state to target)
    }

    fun load(url: String, autoPlay: Boolean) {
        val player = mediaPlayer ?: return
        player.reset()
        player.setDataSource(url)
        changeState(PlayState.PREPARING, if (autoPlay) PlayState.PLAY else PlayState.PREPARED)
        player.prepareAsync()
    }

    fun isPlaying(): Boolean = state == PlayState.PLAY

    fun play() {
        val player = mediaPlayer ?: return
        when (state) {
            PlayState.PREPARED, PlayState.PAUSED, PlayState.COMPLETE -> {
                player.start()
                changeState(PlayState.PLAY, PlayState.PLAY)
            }
            // Not ready yet: it starts once the track is prepared.
            PlayState.PREPARING -> changeState(PlayState.PREPARING, PlayState.PLAY)
            else -> Unit
        }
    }

    fun pause() {
        val player = mediaPlayer ?: return
        if (state == PlayState.PLAY) player.pause()
        changeState(if (state == PlayState.PLAY) PlayState.PAUSED else state, PlayState.PAUSED)
    }

    fun stop() {
        val player = mediaPlayer ?: return
        if (state == PlayState.PLAY || state == PlayState.PAUSED || state == PlayState.PREPARED) {
            player.stop()
            changeState(PlayState.STOP, PlayState.STOP)
        }
    }

    fun setVolume(left: Float, right: Float) {
        mediaPlayer?.setVolume(left, right)
    }
}
