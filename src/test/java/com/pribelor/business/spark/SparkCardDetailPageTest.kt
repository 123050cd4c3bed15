package com.pribelor.business.spark

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import app.hybrid.webview.preload.manager.WebviewPreloadManager
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.pribelor.business.spark.detail.SparkCardDetailActivity
import com.ss.android.business.EhiApplication
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.main.MainActivity
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.business.web.preloader.AbstractWebviewPreLoader
import com.ss.android.business.web.preloader.PreloadWebviewListener
import com.ss.android.business.web.wrapper.WebviewWrapper
import com.welsato.h.ei_spark.proto.PB_EI_SPARK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.SchemeRouter

/** The spark card page: its ready page gets the card it was opened for in the role's colours, and its finish leaves for the camera. */
@RunWith(RobolectricTestRunner::class)
class SparkCardDetailPageTest {
    /** The page's preloader outlives the test: its next cached view, load states and refresh flag go. */
    @After
    fun forgetPreloadedPage() {
        shadowOf(Looper.getMainLooper()).idle()
        val preloader = WebviewPreloadManager.preloader
        val cached = AbstractWebviewPreLoader::class.java.getDeclaredField("cachedWebView").apply { isAccessible = true }
        WebviewWrapper.recycle(cached.get(preloader) as WebView?)
        cached.set(preloader, null)
        preloader.webLoadStates.clear()
        preloader.pageLoadStates.clear()
        preloader.preloadStartTimes.clear()
        // its Gecko listener, added once when the preloader was made, goes back to ignoring updates
        preloader.needRefresh = false
        SparkConfigManager.getConfigLiveData().value = null
        SparkSp.conf = ""
        // last: idling after it would run the access check's failed answer and schedule another attempt
        com.ss.android.business.init.letTheStartsCallsEnd()
    }

    @Test
    fun theReadyPageGetsItsCardAndFinishingReturnsToTheCamera() {
        val app = RuntimeEnvironment.getApplication()
        (app as EhiApplication).setup()
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        SparkConfigManager.saveConfig(PB_EI_SPARK.GetSparkConfigResp().apply {
            userRole = PB_EI_SPARK.SparkRole().apply {
                sparkRoleColor = PB_EI_SPARK.SparkRoleColor().apply { fontColor = PB_EI_SPARK.Color().apply { color = "#112233" } }
                backgroundColors = listOf(PB_EI_SPARK.Color().apply { color = "#445566" })
            }
        })
        SchemeRouter.buildRoute(app, "pribelor://spark_card_detail_page").apply {
            intent.putExtra("sparkTmplDetail", "{\"sparkTmplId\":9}")
            intent.putExtra("spark_record_id", 5L)
            intent.putExtra("spark_temp_id", 9L)
        }.open()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SparkCardDetailActivity::class.java.name, started.component?.className)
        val controller = Robolectric.buildActivity(SparkCardDetailActivity::class.java, started).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        val webView = activity.getWebView()!!
        val page = object : IBridgeContext {
            override fun callback(result: BridgeResult) {}
            override fun getActivity(): Activity = activity
            override fun getWebView(): WebView = webView
        }

        val listener = PreloadWebviewListener(WebviewPreloadManager.preloader)
        listener.onLoadFinished(webView)
        shadowOf(Looper.getMainLooper()).idle()
        // loaded but not yet ready: the page is not handed its card
        assertFalse("sparkTmplId" in shadowOf(webView).lastEvaluatedJavascript.orEmpty())
        listener.onBridgeEvent(page)
        shadowOf(Looper.getMainLooper()).idle()
        val js = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(js, "sparkTmplId" in js && "\"spark_record_id\":\"5\"" in js && "\"spark_temp_id\":\"9\"" in js)
        assertTrue(js, "\"btnBackgroundColor\":\"#112233\"" in js && "\"btnColor\":\"#445566\"" in js)

        // opened from no known scene, the finished card leaves for the camera page
        CommonJsbEvent.changeSpark(1, 1, 1, "spark_finish", page)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
    }
}
