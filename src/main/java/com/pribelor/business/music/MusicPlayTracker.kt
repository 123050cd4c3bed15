package com.pribelor.business.music

import app.feature.music.focus.FocusRecord

/**
 * Times each stretch of music play (kept in [FocusRecord], which the focus countdown reports too)
 * and remembers where the last play or pause command came from.
 */
object MusicPlayTracker {
    /** The command came from the app's own page rather than the notification or a headset. */
    @Volatile
    var fromApp = false

    /** The next play event is already reported (as next_music). */
    @Volatile
    var skipNextPlayEvent = false

    /** Starts timing, unless a play is already timed, and reports the play. */
    fun trackPlay(report: () -> Unit) {
        if (FocusRecord.startTime <= 0L) FocusRecord.startTime = System.currentTimeMillis()
        report()
    }

    /** Ends the timed play and hands its length in seconds to [report]; nothing when none runs. */
    fun trackPause(reason: String, report: (Long) -> Unit) {
        val start = FocusRecord.startTime
        if (start <= 0L) return
        FocusRecord.startTime = 0L
        MusicLogger.log("MusicRecord", "play ends: $reason")
        report((System.currentTimeMillis() - start) / 1000)
    }

    /** A newly loaded track is not playing yet. */
    fun onMediaLoad() {
        FocusRecord.startTime = 0L
    }
}
