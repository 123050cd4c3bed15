package com.common.android.business.media.player

import app.servicelocator.ServiceLocator
import com.pribelor.business.music.MusicStateManager
import music.MusicService

/** The background music as the full-screen players see it: they hand playback back when they close. */
object PlaybackManager {
    /** Resumes the background music that lost its audio focus to a player, and nothing else. */
    fun resumePlayIfNeed() {
        (ServiceLocator.loadFirst<MusicService>("music/MusicService") as? MusicStateManager)?.resumePlayIfNeed()
    }
}
