package app.common.base.music.debug

import app.debug2.DebugServiceProxy

/** The debug switch that shortens the focus countdown to 5-30 s. */
object MusicDebugConfig {
    fun getDebugMusicFocusTimer(): Boolean = DebugServiceProxy.instance.debugMusicFocusTimer
}
