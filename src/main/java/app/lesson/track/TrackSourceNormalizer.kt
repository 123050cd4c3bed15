/*
 * Maps a raw source, trimmed and lowercased, to a known tracking source; e.g. " Push " gives push,
 * and null or unknown gives click_tab.
 */
package app.lesson.track

import java.util.Locale

object TrackSourceNormalizer {
    fun normalizeSource(pbSource: String?): String {
        return when (pbSource?.trim()?.lowercase(Locale.ROOT)) {
            "appsflyer" -> "appsflyer"
            "push" -> "push"
            "guide_popup" -> "guide_popup"
            "click_tab" -> "click_tab"
            else -> "click_tab"
        }
    }
}
