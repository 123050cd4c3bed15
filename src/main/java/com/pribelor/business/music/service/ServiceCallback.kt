package com.pribelor.business.music.service

import com.ss.android.service.music.MediaData

/** Puts a track's cover on the session once it has loaded. */
class ServiceCallback(private val service: MusicBackgroundService) : (MediaData) -> Unit {
    override fun invoke(media: MediaData) = service.updateMediaMetadata(media)
}
