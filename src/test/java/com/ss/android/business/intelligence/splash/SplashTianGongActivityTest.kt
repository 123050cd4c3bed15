package com.ss.android.business.intelligence.splash

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.profile.BadgeListActivity
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.main.MainActivity
import com.ss.android.business.push.deeplink.DeepLinkHandler
import com.ss.android.business.tiangong.custom.SplashMaterial
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.ss.android.common.utility.GsonUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The TianGong splash page shows the material handed in; it leaves for the photo page on its button or after ten seconds. */
@RunWith(RobolectricTestRunner::class)
class SplashTianGongActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = BackendServer.start(0).also { System.setProperty(RpcClient.BASE_URL_PROPERTY, it.url()) }

    @Before
    fun setUp() {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        initJvmFresco(app)
    }

    @After
    fun tearDown() {
        resetFresco()
        DeepLinkHandler.isMainReady = false
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        backend.stop()
    }

    private fun open(material: SplashMaterial?): SplashTianGongActivity {
        val intent = Intent(app, SplashTianGongActivity::class.java)
        material?.let { intent.putExtra("KEY_SPLASH_MATERIAL", GsonUtils.toJson(it)) }
        return Robolectric.buildActivity(SplashTianGongActivity::class.java, intent).setup().get()
    }

    /** A real 1x1 PNG in the cache, so that the page's image loads succeed. */
    private fun image(name: String): String {
        val file = File(app.cacheDir, name)
        file.outputStream().use { Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file).toString()
    }

    @Test
    fun aMaterialIsReportedShownAndItsButtonOpensThePhotoPageAndItsLink() {
        val page = open(SplashMaterial().apply {
            id = "s1"
            imageUrl = image("background.png")
            imageButtonUrl = image("button.png")
            openUrl = "exampleapp://community_badge"
        })
        DeepLinkHandler.isMainReady = true
        // The report and both image fetches run on background threads; their results come back through the main looper.
        val background = page.findViewById<SimpleDraweeView>(R.id.bgImage)
        val button = page.findViewById<SimpleDraweeView>(R.id.bottomBtn)
        // Robolectric never tells the attached views that the window is shown, which is when Fresco starts a drawee's load.
        background.onVisibilityAggregated(true)
        button.onVisibilityAggregated(true)
        val end = System.currentTimeMillis() + 10_000
        while (backend.stored("/ehi/resource/event").isEmpty() || !background.hierarchy.hasImage() || !button.hierarchy.hasImage()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Both images loaded, so the ten-second timeout is cancelled and the page stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertFalse(page.isFinishing)
        assertEquals(1, backend.stored("/ehi/resource/event").size)

        page.findViewById<View>(R.id.bottomBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
        val started = setOf(shadowOf(app).nextStartedActivity?.component?.className, shadowOf(app).nextStartedActivity?.component?.className)
        assertEquals(setOf(MainActivity::class.java.name, BadgeListActivity::class.java.name), started)
    }

    @Test
    fun withoutAMaterialThePageWaitsTenSecondsThenLeavesForThePhotoPage() {
        val page = open(null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        assertFalse(page.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(page.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun aPageThatHasLeftDoesNotOpenThePhotoPageAgainOnTheTimeout() {
        val page = open(null)
        page.exitSplash(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
