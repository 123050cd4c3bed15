/*
 * Logs a music pause event whose reason is the end of a focus countdown, with the given duration
 * and the widget flag fixed to false.
 */
package com.pribelor.business.music

import com.welsato.common.track.CommonEventTracker
import kotlin.Pair

internal object FocusTimerCountdownEndTrack : (Long) -> Unit {
    override fun invoke(duration: Long) {
        CommonEventTracker.logCustomEvent(
            "music_pause_reason",
            null,
            extra = mapOf(
                Pair("pause_reason", "focus_end"),
                Pair("duration", duration),
                Pair("is_widget", false),
            )
        )
    }
}
