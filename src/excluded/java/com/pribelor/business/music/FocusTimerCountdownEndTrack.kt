package com.pribelor.business.music

import com.welsato.common.track.a_2
import kotlin.Pair
import kotlin.collections.r0_2

/**
 * Logs a music pause with reason focus_end. is_widget is always false on this path.
 */
internal object FocusTimerCountdownEndTrack : (Long) -> Unit {
    override fun invoke(duration: Long) {
        a_2.c(
            "music_pause_reason",
            null,
            paramsMap = r0_2.f(
                Pair("pause_reason", "focus_end"),
                Pair("duration", duration),
                Pair("is_widget", false),
            )
        )
    }
}
