package com.pribelor.business.music

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import androidx.media.MediaBrowserServiceCompat
import androidx.appcompat.app.AppCompatActivity
import app.common.base.music.player.MusicStateHolder
import com.pribelor.business.music.provider.MusicDataProvider
import com.pribelor.business.music.service.MusicBackgroundService
import com.ss.android.service.music.PlayState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import player.PlayManager
import settings.MusicSettings

/** The music page starts the player service and plays and pauses through the music service. */
@RunWith(RobolectricTestRunner::class)
class MusicBackgroundServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val service = Robolectric.buildService(MusicBackgroundService::class.java).create().get()

    @After
    fun stop() {
        MusicStateHolder.setUserStart(false)
        MusicStateHolder.stopMusicService(activity)
        service.onDestroy()
        // Delivers the states still posted, so the shared music service starts the next test clean.
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private val track = MusicDataProvider.serverMediaList[0]

    /** Starts the service through the music service; loads the first track as its session is asked to. */
    private fun startAndLoad(autoPlay: Boolean) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(track.serverUrl), ShadowMediaPlayer.MediaInfo(60_000, 0))
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MusicBackgroundService::class.java),
            service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
        )
        MusicStateHolder.startMusicService(activity)
        idle()
        // Robolectric's media session carries no controller command to the session's callback, so
        // the test hands the session what the music service's controller sends.
        service.mediaSessionCallback.onPlayFromMediaId(track.serverUrl, Bundle().apply {
            putParcelable("mediaData", track)
            putBoolean("autoPlay", autoPlay)
        })
        idle()
    }

    @Test
    fun startedServicePlaysAndPausesTheTrack() {
        startAndLoad(false)
        assertEquals(PlayState.PREPARED to PlayState.PREPARED, MusicStateHolder.getMusicStateLiveData().value)
        assertEquals(track.serverUri, MusicStateHolder.getMusicMediaLiveData().value?.serverUri)

        MusicStateHolder.setUserStart(true)
        service.mediaSessionCallback.onPlay()
        idle()
        assertEquals(PlayState.PLAY to PlayState.PLAY, MusicStateHolder.getMusicStateLiveData().value)
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(PlayManager.mediaPlayer).state)

        service.mediaSessionCallback.onPause()
        idle()
        assertEquals(PlayState.PAUSED to PlayState.PAUSED, MusicStateHolder.getMusicStateLiveData().value)
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(PlayManager.mediaPlayer).state)
    }

    /** Play waits for the user's start; a pause key while paused plays again; a finished track moves on. */
    @Test
    fun playNeedsTheUserStartAndAFinishedTrackMovesToTheNext() {
        startAndLoad(false)
        service.mediaSessionCallback.onPlay()
        idle()
        assertEquals(PlayState.PREPARED, MusicStateHolder.getMusicStateLiveData().value?.first)

        MusicStateHolder.setUserStart(true)
        service.mediaSessionCallback.onPlay()
        service.mediaSessionCallback.onPause()
        idle()
        val pauseKey = Intent(Intent.ACTION_MEDIA_BUTTON)
            .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE))
        assertTrue(service.mediaSessionCallback.onMediaButtonEvent(pauseKey))
        idle()
        assertEquals(PlayState.PLAY to PlayState.PLAY, MusicStateHolder.getMusicStateLiveData().value)

        val index = MusicDataProvider.curPlayIndex
        service.onStateChange(PlayState.COMPLETE to PlayState.PLAY)
        idle()
        assertEquals((index + 1) % MusicDataProvider.serverMediaList.size, MusicDataProvider.curPlayIndex)
        assertEquals(MusicDataProvider.curPlayIndex, MusicSettings.curPlayIndex)
    }
}
