package app.feature.music.focus

/** When the timed music play started (ms since the epoch); 0 when no play is being timed. */
object FocusRecord {
    @Volatile
    var startTime: Long = 0L
}
