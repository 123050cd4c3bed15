package com.ss.android.business.membership

import android.content.Intent
import android.view.View
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.web.page.DeviceIdReadyRunnable
import com.ss.android.business.web.wrapper.WebviewWrapper
import com.ss.android.ui_standard.toolbar.CommonToolBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The membership web page loads its encoded url and shows the tool bar it is asked for. */
@RunWith(RobolectricTestRunner::class)
class MembershipWebActivityTest {
    @Test
    fun loadsTheDecodedUrlAndABadEscapeAsGiven() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, MembershipWebActivity::class.java)
            .putExtra("url", "https%3A%2F%2Fexample.com%2Fplus%3Fa%3D1")
            .putExtra("intent_key_show_toolbar", true)
        val page = Robolectric.buildActivity(MembershipWebActivity::class.java, intent).setup()
        val activity = page.get()
        assertSame(activity, WebviewWrapper.pageListener)
        DeviceIdReadyRunnable(activity).run()
        ShadowLooper.idleMainLooper()
        val webView = (activity.getCurrentFragment() as com.ss.android.business.web.page.BrowserFragment).webView!!
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("https://example.com/plus?a=1"))
        assertEquals(View.VISIBLE, activity.findViewById<CommonToolBar>(R.id.common_tool_bar).visibility)
        activity.showTitleBar(0, false)
        assertEquals(View.GONE, activity.findViewById<CommonToolBar>(R.id.common_tool_bar).visibility)
        page.pause().stop().destroy()
        assertNull(WebviewWrapper.pageListener)
        // A malformed escape is loaded as given.
        val bad = Intent(app, MembershipWebActivity::class.java).putExtra("url", "%zz")
        assertEquals("%zz", Robolectric.buildActivity(MembershipWebActivity::class.java, bad).get().getPageUrl())
    }
}
