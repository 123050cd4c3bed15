package music

/**
 * Plays and pauses the current music; the music service hands it out as its media controller.
 */
interface MusicController {
    fun play()

    fun pause()
}
