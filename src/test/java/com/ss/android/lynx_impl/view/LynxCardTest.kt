package com.ss.android.lynx_impl.view

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import app.settings.SettingsManager
import com.bytedance.lynx.hybrid.LynxKitView
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.service.lynx.LynxWidgetDelegate
import com.zenlafen.tasm.LynxView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.nio.file.Files

/** The embedded Lynx cards: a page that starts with the caller's data and can go back once loaded. */
@RunWith(RobolectricTestRunner::class)
class LynxCardTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val settings = SettingsManager.getSettings(IAppSettings::class.java).lynxSettings()
    private val online = settings.geckoOnline
    // the templates come from a local folder in place of the template server
    private val root = Files.createTempDirectory("gecko").toFile()

    @Before
    fun serveTemplatesLocally() {
        settings.geckoOnline = root.toURI().toString()
    }

    @After
    fun restoreTemplateServer() {
        settings.geckoOnline = online
        root.deleteRecursively()
    }

    @Test
    fun inviteCycleCardHostsThePageWithTheCallersData() {
        val view = LynxWidgetDelegate.getInviteCycleView(activity, activity, """{"inviteCycle":3}""", null)
        val kit = (view as LynxView).kit as LynxKitView
        val data = kit.params.c!!.data
        assertEquals("""{"inviteCycle":3}""", data.getString("lynxData"))
        assertEquals(Uri.parse(kit.loadUrl).getQueryParameter("bundle"), data.getString("scene"))
    }

    @Test
    fun profileCardCanGoBackOnlyAfterItsTemplateLoaded() {
        val card = LynxWidgetDelegate.getProfileView(activity, activity, "{}", null, null)
        card.getView()
        // the failed load exposes nothing to wait on: let it settle
        repeat(100) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        assertFalse(card.canGoBack())

        val template = File(root, settings.geckoPrefix + "/lynx-person/PersonChannel/PersonalCenter/template.js")
        template.parentFile!!.mkdirs()
        template.writeText("lynx template")
        card.release()
        waitFor { card.canGoBack() }
        assertTrue(card.canGoBack())
    }

    @Test
    fun cardIsTakenDownWhenItsHostIsDestroyed() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val card = LynxWidgetDelegate.getProfileView(host.get(), host.get(), "{}", null, null)
        card.getView()
        host.pause().stop().destroy()
        assertTrue(ShadowLog.getLogsForTag("LynxFullScreen").any { it.msg.startsWith("onDestroy:") })
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }
}
