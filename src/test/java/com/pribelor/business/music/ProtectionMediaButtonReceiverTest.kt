package com.pribelor.business.music

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import app.common.base.music.player.MusicStateHolder
import com.pribelor.business.music.service.MusicBackgroundService
import com.ss.android.service.music.PlayState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Media buttons reach the app's receiver, which hands them to the player service only while music plays or pauses. */
@RunWith(RobolectricTestRunner::class)
class ProtectionMediaButtonReceiverTest {
    private val app = RuntimeEnvironment.getApplication()
    private val press = Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(app.packageName)
        .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE))

    @After
    fun idleState() {
        MusicStateHolder.getMusicStateLiveData().value = PlayState.INIT to PlayState.INIT
    }

    private fun sendPress() {
        app.sendBroadcast(press)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pressWhilePlayingStartsThePlayerServiceWithTheKey() {
        MusicStateHolder.getMusicStateLiveData().value = PlayState.PLAY to PlayState.PLAY
        sendPress()
        val started = shadowOf(app).nextStartedService
        assertEquals(MusicBackgroundService::class.java.name, started.component?.className)
        val key = started.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
        assertEquals(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, key?.keyCode)
    }

    @Test
    fun pressWithNoMusicStartsNothing() {
        sendPress()
        assertNull(shadowOf(app).nextStartedService)
    }
}
