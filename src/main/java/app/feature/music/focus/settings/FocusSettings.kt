package app.feature.music.focus.settings

import settings.MusicSettings

/** The focus duration the user picked, in ms, kept with the music settings. */
object FocusSettings {
    fun getDuration(): Long = MusicSettings.focusDuration

    fun setDuration(duration: Long) {
        MusicSettings.focusDuration = duration
    }
}
