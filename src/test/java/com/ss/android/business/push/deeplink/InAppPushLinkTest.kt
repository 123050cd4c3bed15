package com.ss.android.business.push.deeplink

import android.app.Activity
import android.view.View
import app.servicelocator.ServiceLocator
import com.bytedance.push.PushPayload
import com.bytedance.push.inapp.InAppPushToastDialog
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.main.MainActivity
import com.ss.android.business.main.closeTheMainScreen
import com.ss.android.business.upgrade.NoPermissionActivity
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import privacy.agreement.PrivacyAgreement

/**
 * An in-app push's link, tapped before the main screen is ready, waits for it and then opens its
 * page.
 */
@RunWith(RobolectricTestRunner::class)
class InAppPushLinkTest {
    private var host: ActivityController<Activity>? = null
    private var toast: InAppPushToastDialog? = null
    private var main: ActivityController<MainActivity>? = null

    @After
    fun reset() {
        closeTheMainScreen(main)
        toast?.dismiss()
        host?.pause()?.stop()?.destroy()
        DeepLinkHandler.pendingDeepLink = null
        DeepLinkHandler::class.java.getDeclaredField("isLaunchedByDeepLink").apply { isAccessible = true }.setBoolean(null, false)
        DeepLinkHandler::class.java.getDeclaredField("isFromDeepLink").apply { isAccessible = true }.setBoolean(null, false)
    }

    @Test
    fun aLinkTappedBeforeTheMainScreenOpensItsPageOnceTheScreenIsReady() {
        val app = RuntimeEnvironment.getApplication()
        val host = Robolectric.buildActivity(Activity::class.java).setup().also { this.host = it }.get()
        val toast = InAppPushToastDialog(host, PushPayload().apply { openUrl = "pribelor://no_permission_page?title=Closed" }).also { this.toast = it }
        toast.show()
        toast.findViewById<View>(R.id.shadowLayout).performClick()
        ShadowLooper.idleMainLooper()
        assertNull("opened before the main screen", shadowOf(app).nextStartedActivity)

        ServiceLocator.loadFirst(PrivacyAgreement::class.java, "com/ss/android/service/privacy/IPrivacyService").agreed = true
        ShadowChoreographer.setPaused(true)
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val opened = generateSequence { shadowOf(app).nextStartedActivity }
            .firstOrNull { it.component?.className == NoPermissionActivity::class.java.name }
        assertEquals("Closed", opened?.getStringExtra("title"))
        assertNull(DeepLinkHandler.pendingDeepLink)
    }
}
