package com.ss.android.business.applink

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.lifecycle3.ActivityStackManager
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.main.MainActivity
import com.ss.android.business.push.deeplink.DeepLinkHandler
import com.ss.android.common.utility.TestBaseApplication
import com.ss.android.service.flutter.IFlutterService
import flutter.service.DeepLinkSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** App links handed to the app by the flutter service's deep-link entry, as push and pop-ups do. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class AppLinkHandlerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val inBackgroundBefore = ActivityStackManager.inBackground

    @Before
    fun setUp() {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        ActivityStackManager.activityStack.clear()
        DeepLinkHandler.isMainReady = true
    }

    @After
    fun tearDown() {
        DeepLinkHandler.isMainReady = false
        DeepLinkHandler.pendingDeepLink = null
        PendingAppLink.pendingUri = null
        ActivityStackManager.inBackground = inBackgroundBefore
    }

    private fun handOn(url: String) {
        ClaymoreServiceLoader.loadFirst(IFlutterService::class.java).handleDeepLink(url, DeepLinkSource.PUSH, null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anExpiredSolutionLinkOpensHome() {
        handOn("https://www.app.example/solution?expire_time=1")

        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun aSolutionLinkIsKeptInTheBackgroundAndBroadcastInTheForeground() {
        val link = "https://www.app.example/amp/solution?qid=7"
        ActivityStackManager.inBackground = true
        handOn(link)
        assertEquals(Uri.parse(link), PendingAppLink.pendingUri)
        assertNull(shadowOf(app).nextStartedActivity)

        ActivityStackManager.inBackground = false
        handOn(link)
        val sent = shadowOf(app).broadcastIntents.last { it.action == LocalBroadcast.ACTION_ACCEPT_URI }
        assertEquals(Uri.parse(link), sent.getParcelableExtra<Uri>(ParamKeys.KEY_URI))
    }

    @Test
    fun aWebLinkOnAnUnknownPathGoesToTheBrowser() {
        handOn("https://www.app.example/unknown")

        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertNull(started.component)
        assertNull(PendingAppLink.pendingUri)
    }
}
