package com.pribelor.business.spark.step

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.pribelor.business.spark.SparkConfigManager
import com.pribelor.business.spark.SparkProcessManager
import com.pribelor.business.spark.SparkSp
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.business.web.preloader.AbstractWebviewPreLoader
import com.ss.android.business.web.wrapper.WebviewWrapper
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.ss.android.common.utility.GsonUtils
import com.welsato.h.ei_spark.proto.PB_EI_SPARK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import router.SchemeRouter

/**
 * The spark chat page, opened by its route as the card page's replay does: the role's intro, the
 * chat started from it and carried on where it stopped, and the card fetched when the opener gave none.
 */
@RunWith(RobolectricTestRunner::class)
class SparkChatPageTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = BackendServer.start(0)
    private val pages = mutableListOf<ActivityController<SparkActivity>>()

    @After
    fun forget() {
        // closed pages let go of their bridge handlers and web views
        pages.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        val cached = AbstractWebviewPreLoader::class.java.getDeclaredField("cachedWebView").apply { isAccessible = true }
        WebviewWrapper.recycle(cached.get(SparkWebViewPool) as WebView?)
        cached.set(SparkWebViewPool, null)
        SparkWebViewPool.webLoadStates.clear()
        SparkWebViewPool.pageLoadStates.clear()
        SparkWebViewPool.preloadStartTimes.clear()
        SparkWebViewPool.needRefresh = false
        SparkSp.processSet = ""
        SparkSp.remove("rate_9")
        SparkConfigManager.getConfigLiveData().value = null
        SparkSp.conf = ""
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        backend.stop()
        resetFresco()
        com.ss.android.business.init.letTheStartsCallsEnd()
    }

    private val card = PB_EI_SPARK.SparkTmplDetail().apply {
        sparkTmplId = 9
        sparkRecordId = 5
        latestVersion = 2
        title = "How plants eat light"
        tags = listOf("Biology", "Plants")
    }

    private fun open(sparkTmplDetail: String?): SparkActivity {
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
        initJvmFresco(app)
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        SchemeRouter.buildRoute(app, "pribelor://spark_chat_page").apply {
            sparkTmplDetail?.let { intent.putExtra("sparkTmplDetail", it) }
            intent.putExtra("question_id", 7L)
            intent.putExtra("spark_temp_id", 9L)
        }.open()
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(SparkActivity::class.java.name, started.component?.className)
        return Robolectric.buildActivity(SparkActivity::class.java, started).setup().also { pages += it }.get()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun theIntroStartsTheChatWhichGoesOnWhereItStopped() {
        val opened = GsonUtils.toJson(PB_EI_SPARK.GetSparkTmplResp().apply {
            sparkTmpl = card
            userSparkRole = PB_EI_SPARK.SparkRole().apply { roleId = 3; roleName = "Ada" }
            userSparkScene = PB_EI_SPARK.SparkScene().apply { sceneId = 4 }
        })
        val page = open(opened)
        // nothing saved yet: the role's intro with the card's title and tags, the chat hidden
        assertTrue(page.shown(R.id.roleInfo))
        assertEquals("Ada", page.findViewById<TextView>(R.id.roleName).text.toString())
        assertEquals("How plants eat light", page.findViewById<TextView>(R.id.tvSparkTitle).text.toString())
        assertEquals(2, page.findViewById<LinearLayout>(R.id.tagList).childCount)
        assertTrue(!page.shown(R.id.sparkFragmentContainer))

        page.findViewById<View>(R.id.btnStart).performClick()
        idleUntil { backend.stored("/ehi/spark/update_conf").isNotEmpty() }
        val sent = backend.stored("/ehi/spark/update_conf").single() as PB_EI_SPARK.UpdateUserSparkConfReq
        assertEquals(3L to 4L, sent.sparkRoleId to sent.sparkSceneId)
        assertTrue(page.shown(R.id.sparkFragmentContainer))
        // the stored choice makes the app fetch the spark config again
        idleUntil { SparkSp.conf.isNotEmpty() }
        assertTrue(SparkSp.conf.isNotEmpty())

        // the chat's web page turns to its second page: it is kept for this question's card
        val fragment = page.supportFragmentManager.findFragmentByTag("sparkContent") as SparkContentFragment
        val bridge = object : IBridgeContext {
            override fun callback(result: BridgeResult) {}
            override fun getActivity(): Activity = page
            override fun getWebView(): WebView = fragment.getWebview()!!
        }
        CommonJsbEvent.changeSpark(2, 2, 5, "spark_page", bridge)
        assertEquals(2L, SparkProcessManager.getProcess(7, 9, 2))
        // a newer version of the card starts again from its intro
        assertEquals(0L, SparkProcessManager.getProcess(7, 9, 3))

        // a like is kept for the card and thanked for
        fragment.requireView().findViewById<View>(R.id.ivThumbsUp).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(SparkSp.get(false, "rate_9"))
        assertEquals("Thanks for your support!", page.findViewById<View>(R.id.toastView).findViewById<TextView>(R.id.tvToast).text.toString())

        // opened again, the chat skips the intro; finishing it forgets where it was and closes the page
        val again = open(opened)
        assertTrue(!again.shown(R.id.roleInfo))
        assertTrue(again.shown(R.id.sparkFragmentContainer))
        val againFragment = again.supportFragmentManager.findFragmentByTag("sparkContent") as SparkContentFragment
        CommonJsbEvent.changeSpark(0, 0, 0, "spark_finish", object : IBridgeContext {
            override fun callback(result: BridgeResult) {}
            override fun getActivity(): Activity = again
            override fun getWebView(): WebView = againFragment.getWebview()!!
        })
        assertEquals(0L, SparkProcessManager.getProcess(7, 9, 2))
        assertTrue(again.isFinishing)
    }

    @Test
    fun withoutACardFromTheOpenerThePageFetchesItAndRetriesAFailure() {
        // the backend has no such card yet: the page shows its error
        val page = open(null)
        idleUntil { page.shown(R.id.errorGroup) }
        assertTrue(page.shown(R.id.errorGroup))
        assertTrue(!page.shown(R.id.roleInfo))

        backend.addSparkRecord(card, true)
        page.findViewById<View>(R.id.btnRefresh).performClick()
        idleUntil { page.shown(R.id.roleInfo) }
        assertEquals("How plants eat light", page.findViewById<TextView>(R.id.tvSparkTitle).text.toString())
        assertTrue(!page.shown(R.id.errorGroup))
    }
}
