package app.push.notify

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.bytedance.push.PushManager
import com.bytedance.push.PushPayload
import com.ss.android.business.push.PushServiceImpl
import gecko.lang.GeckoLangResources
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push message becomes a notification in the channel that the start-up task creates. */
@RunWith(RobolectricTestRunner::class)
class NotificationBuilderTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(NotificationManager::class.java)
    private val builder = object : NotificationBuilder() {
        override fun createIntent(context: Context, notifyId: Int, pushPayload: PushPayload): Intent? =
            pushPayload.openUrl?.let { Intent(Intent.ACTION_VIEW).setPackage(context.packageName) }
    }

    private fun payload(id: Long) = PushPayload().apply {
        this.id = id
        title = "New answer"
        text = "Your question was solved"
        openUrl = "pribelor://homePage"
        imageType = 1
        channelId = "missing_channel"
    }

    @Before
    fun noLanguagePack() {
        // The language pack as this app's storage holds it (none): the app's own strings show.
        GeckoLangResources.langJsonCache = GeckoLangResources.loadLangJson()
    }

    @Test
    fun pushMessageShowsNotificationInDefaultChannel() {
        // the push service starts the SDK, then the server's message arrives
        PushServiceImpl().initPush()
        val payload = payload(2147483650L)
        PushManager.onMessage(context, payload)
        assertEquals("Notifications", manager.getNotificationChannel("push").name)

        val shown = shadowOf(manager).getNotification("app_notify", 3)
        assertNotNull(shown)
        assertEquals("push", shown.channelId)
        assertEquals("New answer", shadowOf(shown).contentTitle)
        assertEquals("Your question was solved", shadowOf(shown).contentText)
        // no picture was loaded, so the payload falls back to text only
        assertEquals(0, payload.imageType)
        // a tap opens the app with the message's link
        val opened = shadowOf(shown.contentIntent).savedIntent
        assertEquals("pribelor://homePage", opened.dataString)
        assertTrue(opened.getBooleanExtra("key_is_push", false))
    }

    @Test
    fun noIntentShowsNothing() {
        val payload = payload(7).apply { openUrl = null }
        builder.showNotification(context, 1, payload, null)
        assertNull(shadowOf(manager).getNotification("app_notify", 7))
    }
}
