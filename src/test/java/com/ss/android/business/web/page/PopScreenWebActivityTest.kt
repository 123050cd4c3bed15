package com.ss.android.business.web.page

import android.app.Activity
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.web.bridge.CommonJsbEvent
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A page's view.openPage of type 1 opens the web link as a half-height sheet over the page. */
@RunWith(RobolectricTestRunner::class)
class PopScreenWebActivityTest {
    @Test
    fun openPageTypeOneShowsTheLinkInABottomSheetOfTheAskedHeight() {
        val app = RuntimeEnvironment.getApplication()
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val context = object : IBridgeContext {
            override fun callback(result: BridgeResult) {}
            override fun getActivity(): Activity = caller
            override fun getWebView(): WebView? = null
        }
        CommonJsbEvent.openPage(context, 1, null, "pribelor://webview?url=https%3A%2F%2Fexample.com%2Fsheet", JSONObject().put("customHeight", 600.0))
        val started = shadowOf(caller).nextStartedActivityForResult
        assertEquals(PopScreenWebActivity::class.java.name, started.intent.component?.className)
        assertEquals(1004, started.requestCode)

        val page = Robolectric.buildActivity(PopScreenWebActivity::class.java, started.intent).setup()
        ShadowLooper.idleMainLooper()
        // Where an earlier test already registered the device, the page made its sheet by itself.
        if (page.get().supportFragmentManager.fragments.none { it is PopScreenFragment }) {
            DeviceIdReadyRunnable(page.get()).run()
            ShadowLooper.idleMainLooper()
        }
        val sheet = page.get().supportFragmentManager.fragments.filterIsInstance<PopScreenFragment>().single()
        assertEquals(600, sheet.bottomSheetFrame!!.layoutParams.height)
        val web = sheet.browserFragment!!.webView!!
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("https://example.com/sheet"))
        page.pause().stop().destroy()
    }
}
