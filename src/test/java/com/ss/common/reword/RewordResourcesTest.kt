package com.ss.common.reword

import androidx.test.core.app.ApplicationProvider
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.TestBaseApplication
import com.ss.android.components_api.gecko_api.GeckoDelegate
import java.io.File
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The string layer as the application wraps its resources: a string the downloaded language pack
 * (lang.json of the locale's channel) holds comes from the pack, any other from the app itself,
 * and a channel update reloads the pack.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class RewordResourcesTest {

    private val app: TestBaseApplication = ApplicationProvider.getApplicationContext()

    private fun writePack(channelDir: File, text: String) {
        val res = File(channelDir, "1001/res").apply { mkdirs() }
        File(res, "lang.json").writeText("""{"push_notification_channel_name": "$text"}""")
    }

    @Test
    fun packStringWinsWhereThePackHasTheId() {
        Locale.setDefault(Locale.US)
        // The download service as the app reaches it through GeckoDelegate: the packs lie under
        // its base dir and access key, one directory per channel and version.
        val channelDir = File(File(GeckoDelegate.getBaseDir(), GeckoDelegate.getAccessKey()), "2765__42123__en")
        channelDir.deleteRecursively()
        writePack(channelDir, "Alerts")

        // An earlier application start in this process may have loaded the strings already: the
        // update reloads them as a download would.
        runBlocking { GeckoDelegate.lazyUpdateChannels(listOf("2765__42123__en")) }
        Reword.stringDataManager = null
        Reword.init(app)
        val deadline = System.currentTimeMillis() + 20_000
        while (Reword.stringDataManager == null && System.currentTimeMillis() < deadline) Thread.sleep(10)
        val res = Reword.createRewordResources(app.resources)!!

        assertEquals("Alerts", res.getString(R.string.push_notification_channel_name))
        assertEquals("Share via", res.getString(R.string.share_sdk_action_system_share))

        writePack(channelDir, "News")
        runBlocking { GeckoDelegate.lazyUpdateChannels(listOf("2765__42123__en")) }
        assertEquals("News", res.getString(R.string.push_notification_channel_name))
    }
}
