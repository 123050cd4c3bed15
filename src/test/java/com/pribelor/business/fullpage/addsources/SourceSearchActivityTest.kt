package com.pribelor.business.fullpage.addsources

import android.app.Activity
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.lifecycle3.ActivityStackManager
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.aboutus.AboutUsActivity
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.web.bridge.CommonJsbEvent
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The source search page, opened by the web bridge's open_search_page event through its route. */
@RunWith(RobolectricTestRunner::class)
class SourceSearchActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun bridgeEventOpensThePageAndClearingTheTextShowsTheList() {
        InitSmartRouterTask().run()
        val callbacks = ActivityStackManager.StackLifecycleCallbacks()
        ActivityStackManager.activityStack.clear()
        app.registerActivityLifecycleCallbacks(callbacks)
        try {
            val host = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
            val bridge = object : IBridgeContext {
                override fun callback(result: BridgeResult) {}
                override fun getActivity(): Activity = host
                override fun getWebView(): WebView? = null
            }
            val data = JSONObject().put("sourceList", "[]").put("questionId", "q1").toString()
            CommonJsbEvent.sendBusinessEvent2("open_search_page", data, bridge, null) { _, _ -> }
            shadowOf(Looper.getMainLooper()).idle()
            val started = shadowOf(app).nextStartedActivity
            assertEquals(SourceSearchActivity::class.java.name, started.component?.className)

            val page = Robolectric.buildActivity(SourceSearchActivity::class.java, started).setup().get()
            assertEquals("q1", page.questionId)
            assertEquals(
                app.getString(R.string.add_source_search_empty_title),
                page.findViewById<View>(R.id.includeEmpty).findViewById<TextView>(R.id.title).text.toString()
            )
            page.findViewById<TextView>(R.id.etSearchSourcesText).text = "a"
            page.findViewById<TextView>(R.id.etSearchSourcesText).text = ""
            assertEquals(View.VISIBLE, page.findViewById<View>(R.id.refresher).visibility)
            assertEquals(View.GONE, page.findViewById<View>(R.id.viewClearText).visibility)
        } finally {
            app.unregisterActivityLifecycleCallbacks(callbacks)
            ActivityStackManager.activityStack.clear()
        }
    }
}
