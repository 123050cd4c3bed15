package com.ss.common.reword

import androidx.test.core.app.ApplicationProvider
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.TestBaseApplication
import com.ss.android.components_api.gecko_api.GeckoApi
import java.io.File
import java.lang.reflect.Proxy
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import service.registry.ServiceManager

/**
 * The string layer as the application wraps its resources: a string the downloaded language pack
 * (lang.json of the locale's channel) holds comes from the pack, any other from the app itself,
 * and a channel update reloads the pack.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class RewordResourcesTest {

    private val app: TestBaseApplication = ApplicationProvider.getApplicationContext()

    private fun writePack(baseDir: File, text: String) {
        val res = File(baseDir, "key/2765__42123__en/1001/res").apply { mkdirs() }
        File(res, "lang.json").writeText("""{"push_notification_channel_name": "$text"}""")
    }

    @Test
    fun packStringWinsWhereThePackHasTheId() {
        Locale.setDefault(Locale.US)
        val baseDir = File(app.cacheDir, "gecko").apply { deleteRecursively() }
        writePack(baseDir, "Alerts")
        // The download service as GeckoDelegate reaches it: where the packs lie, and its listeners.
        val listeners = mutableListOf<GeckoApi.LanroVanListener>()
        ServiceManager.registerFactory(GeckoApi::class.java) {
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GeckoApi::class.java)) { _, method, args ->
                when (method.name) {
                    "getBaseDir" -> baseDir.absolutePath
                    "getAccessKey" -> "key"
                    "addLanroVanListener" -> listeners.add(args[0] as GeckoApi.LanroVanListener).let { null }
                    else -> null
                }
            } as GeckoApi
        }

        Reword.init(app)
        val deadline = System.currentTimeMillis() + 5000
        while (Reword.stringDataManager == null && System.currentTimeMillis() < deadline) Thread.sleep(10)
        val res = Reword.createRewordResources(app.resources)!!

        assertEquals("Alerts", res.getString(R.string.push_notification_channel_name))
        assertEquals("Share via", res.getString(R.string.share_sdk_action_system_share))

        writePack(baseDir, "News")
        listeners.forEach { it.onChannelUpdated("2765__42123__en", 1002) }
        assertEquals("News", res.getString(R.string.push_notification_channel_name))
    }
}
