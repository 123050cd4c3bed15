package com.pribelor.business.music

import android.content.Intent
import android.view.KeyEvent
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Media buttons reach the app's receiver, which hands them on only while music plays or pauses. */
@RunWith(RobolectricTestRunner::class)
class ProtectionMediaButtonReceiverTest {
    @Test
    fun mediaButtonWithNoMusicPlayingStartsNothing() {
        val app = RuntimeEnvironment.getApplication()
        val press = Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(app.packageName)
            .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE))
        val receivers = app.packageManager.queryBroadcastReceivers(press, 0)
        assertTrue(receivers.any { it.activityInfo.name.endsWith("ProtectionMediaButtonReceiver") })
        app.sendBroadcast(press)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedService)
    }
}
