// Stand-in for the media kit player (part of the video layer SDK, a player and renderer; no registry serves it): its
// progress helper.
package media.kit.player

object CoroutineUtils {
    /** [progress] of [duration] in percent, 0 while the duration is unknown. */
    @JvmStatic
    fun getProgressPercent(progress: Long, duration: Long): Float =
        if (duration <= 0) 0f else (progress.coerceIn(0, duration) * 100f / duration)
}
