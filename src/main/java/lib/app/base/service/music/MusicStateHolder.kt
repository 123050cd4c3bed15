package lib.app.base.service.music

import com.pribelor.business.music.MusicConfigManager

/** The music state as the start-up tasks reach it: [configManager] holds the player config and the music list. */
object MusicStateHolder {
    val configManager: MusicConfigManager
        get() = MusicConfigManager
}
