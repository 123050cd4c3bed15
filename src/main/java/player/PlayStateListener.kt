package player

import com.ss.android.service.music.PlayState

/** Hears the player: each (current, target) state change and when buffering starts or ends. */
interface PlayStateListener {
    fun onStateChange(statePair: Pair<PlayState, PlayState>)

    fun onBuffering(isBuffering: Boolean)
}
