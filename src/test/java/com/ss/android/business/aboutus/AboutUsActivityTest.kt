package com.ss.android.business.aboutus

import android.view.View
import android.widget.TextView
import android.os.Looper
import app.lifecycle3.ActivityStackManager
import app.debug3.DebugSettings
import app.toast.ToastManager
import com.bytedance.sdk.account.impl.BDAccountDelegateInner
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import java.lang.ref.WeakReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import router.SchemeRouter

/** The about page, opened by its route as the take-photo page's ad-settings dialog opens it. */
@RunWith(RobolectricTestRunner::class)
class AboutUsActivityTest {
    @After
    fun forgetTheToast() {
        // a later test's toast would dismiss the one a page showed here, on its gone window
        ToastManager.currentToastRef = WeakReference(null)
    }

    private val app = RuntimeEnvironment.getApplication()

    private fun open() = openPage().get()

    private fun openPage(): ActivityController<AboutUsActivity> {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        SchemeRouter.buildRoute(app, "pribelor://about_us").open()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(AboutUsActivity::class.java.name, started.component?.className)
        return Robolectric.buildActivity(AboutUsActivity::class.java, started).setup()
    }

    @Test
    fun routeOpensThePageAndALoggedOutDeleteTapOpensNothing() {
        val activity = open()
        assertEquals(
            app.getString(R.string.flutter_version, DebugSettings.appName),
            activity.findViewById<TextView>(R.id.tv_version).text.toString()
        )
        activity.findViewById<View>(R.id.remove_account).performClick()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun theEleventhVersionTapShowsTheDeviceInfo() {
        val activity = open()
        val version = activity.findViewById<View>(R.id.tv_version)
        val info = activity.findViewById<TextView>(R.id.extra_info)
        repeat(10) { version.performClick() }
        assertEquals(View.GONE, info.visibility)
        version.performClick()
        assertEquals(View.VISIBLE, info.visibility)
        assertTrue(info.text.toString().startsWith("did: "))
    }

    @Test
    fun aLoggedInDeleteOpensTheWebPageAndClosesWhenItReturnsLoggedOut() {
        val account = BDAccountDelegateInner.instance(app)
        account.setLogin(true)
        // As InitLifecycleCallbackTask does at start: the page that awaits the web page is the top one.
        ActivityStackManager.activityStack.clear()
        app.registerActivityLifecycleCallbacks(ActivityStackManager.StackLifecycleCallbacks())
        try {
            val page = openPage()
            page.get().findViewById<View>(R.id.remove_account).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The web route goes to the page container.
            assertNotNull(shadowOf(app).nextStartedActivity)
            page.pause()
            account.setLogin(false)
            page.resume()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(page.get().isFinishing)
        } finally {
            account.setLogin(false)
        }
    }
}
