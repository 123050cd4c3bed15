package com.pribelor.business.music

import com.welsato.common.track.CommonEventTracker

/** Reports whether a track's download into the music cache succeeded (1) or failed (0). */
object MusicDownloadMonitor {
    fun onDownloadResult(success: Boolean) {
        CommonEventTracker.logCustomEvent(
            "dev_feature_stability",
            extra = mapOf("type" to "study_room_music_download", "status" to if (success) 1 else 0)
        )
    }
}
