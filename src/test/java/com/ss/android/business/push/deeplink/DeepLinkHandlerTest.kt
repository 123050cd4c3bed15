package com.ss.android.business.push.deeplink

import android.app.Application
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.lifecycle3.ActivityStackManager
import org.robolectric.RobolectricTestRunner
import com.ss.android.common.utility.TestBaseApplication
import flutter.service.DeepLinkSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.SmartRouterRegistry

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class DeepLinkHandlerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val routes = SmartRouterRegistry.Holder.instance.routeMapper.routes

    @Before
    fun setUp() {
        // Activities that earlier tests left on the stack are not this test's pages.
        ActivityStackManager.activityStack.clear()
        routes["no_permission_page"] = "com.example.NoPermissionActivity"
        DeepLinkHandler.isMainReady = true
    }

    @After
    fun tearDown() {
        routes.remove("no_permission_page")
        DeepLinkHandler.isMainReady = false
        DeepLinkHandler.pendingDeepLink = null
    }

    @Test
    fun knownLinkOpensItsPageWithTheExtras() {
        assertTrue(DeepLinkHandler.handle("pribelor://no_permission_page?title=t", bundleOf("from_page" to "home"), DeepLinkSource.SOURCE_FROM_POPUP))

        val started = shadowOf(app).nextStartedActivity
        assertEquals("com.example.NoPermissionActivity", started.component?.className)
        assertEquals("t", started.getStringExtra("title"))
        assertEquals("home", started.getStringExtra("from_page"))
    }

    @Test
    fun unknownOrMalformedLinkOpensNothing() {
        assertFalse(DeepLinkHandler.handle("pribelor://no_such_page", null, DeepLinkSource.PUSH))
        assertFalse(DeepLinkHandler.handle("not a link", null, DeepLinkSource.PUSH))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
