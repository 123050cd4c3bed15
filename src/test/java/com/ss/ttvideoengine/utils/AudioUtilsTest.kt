package com.ss.ttvideoengine.utils

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AudioUtilsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private fun volumeChanged(streamType: Int) {
        context.sendBroadcast(
            Intent("android.media.VOLUME_CHANGED_ACTION").putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", streamType)
        )
        ShadowLooper.idleMainLooper()
    }

    @After
    fun tearDown() {
        AudioUtils.unregisterVolumeChangedListener(context)
        AudioUtils.resetVolumeChangeCount()
    }

    @Test
    fun musicVolumeChangesAreCountedAndCached() {
        AudioUtils.registerVolumeChangedListener(context)
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0)
        volumeChanged(AudioManager.STREAM_MUSIC)

        assertEquals(1, AudioUtils.mVolumeChangeCount)
        assertEquals(6, AudioUtils.currMusicStreamVolume)
    }

    @Test
    fun otherStreamsAndUnregisteredListenerAreIgnored() {
        AudioUtils.registerVolumeChangedListener(context)
        volumeChanged(AudioManager.STREAM_RING)
        assertEquals(0, AudioUtils.mVolumeChangeCount)

        AudioUtils.unregisterVolumeChangedListener(context)
        volumeChanged(AudioManager.STREAM_MUSIC)
        assertEquals(0, AudioUtils.mVolumeChangeCount)
    }
}
