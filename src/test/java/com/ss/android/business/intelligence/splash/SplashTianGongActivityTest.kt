package com.ss.android.business.intelligence.splash

import android.content.Intent
import android.os.Looper
import android.view.View
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.profile.BadgeListActivity
import com.ss.android.business.init.InitSmartRouterTask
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
import java.time.Duration

/** The TianGong splash page shows the material handed in; it leaves for the photo page on its button or after ten seconds. */
@RunWith(RobolectricTestRunner::class)
class SplashTianGongActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = BackendServer.start(0).also { System.setProperty(RpcClient.BASE_URL_PROPERTY, it.url()) }

    @Before
    fun setUp() {
        InitSmartRouterTask().run()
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

    @Test
    fun aMaterialIsReportedShownAndItsButtonOpensThePhotoPageAndItsLink() {
        val page = open(SplashMaterial().apply {
            id = "s1"
            imageUrl = "file:///splash/background.png"
            imageButtonUrl = "file:///splash/button.png"
            openUrl = "exampleapp://community_badge"
        })
        DeepLinkHandler.isMainReady = true
        for (i in 0 until 100) {
            if (backend.stored("/ehi/resource/event").isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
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
}
