package media.engine

/**
 * Media-element events that the engine callbacks do not carry: the start of playback on a view,
 * its completion and a finished seek.
 */
interface MediaCallback {
    fun onPlayStart(byUser: Boolean) {}

    fun onCompletion() {}

    fun onSeek()
}
