package com.ss.android.infrastructure.ban

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.ss.android.common.utility.TestBaseApplication
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import router.RouteRequest

/** The ban check's route interceptor, as the router start-up task registers it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class BanInterceptorTest {
    private val interceptor = CheckAccessHelper.banInterceptor

    @After
    fun clearBan() {
        CheckAccessHelper.shouldShowBan = false
    }

    @Test
    fun routesPassWhileNotBanned() {
        assertFalse(interceptor.matches(RouteRequest("pribelor://homePage", Intent())))
    }

    @Test
    fun bannedUserIsStoppedButBanAndDebugPagesStayReachable() {
        CheckAccessHelper.shouldShowBan = true
        assertFalse(interceptor.matches(RouteRequest("pribelor://ban_page", Intent())))
        assertFalse(interceptor.matches(RouteRequest("pribelor://debug_page", Intent())))
        val request = RouteRequest("pribelor://homePage", Intent())
        assertTrue(interceptor.matches(request))
        // With no main screen yet, the route goes on and its page is asked to show the ban dialog.
        assertFalse(interceptor.intercept(ApplicationProvider.getApplicationContext(), request))
        assertTrue(request.intent.getBooleanExtra("show_ban_dialog", false))
    }
}
