package com.ss.android.business.intelligence.splash

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.solrania.SolraNiaCountDownActivityServiceProxy
import app.lifecycle3.ActivityStackManager
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.aboutus.AboutUsActivity
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.main.solrania.HomePopupOpener
import com.ss.android.business.push.deeplink.DeepLinkHandler
import com.ss.android.business.main.solrania.SolraNiaUserActivityPopupServiceImpl
import com.ss.android.business.tiangong.custom.JumpMaterial
import com.ss.android.business.tiangong.custom.SolraNiaMaterial
import com.ss.android.business.tiangong.custom.TemplateLanguage
import com.ss.android.business.tiangong.custom.TemplateLottie
import com.ss.android.business.tiangong.loader.ComposeTemplateMaterial
import com.ss.android.business.tiangong.loader.SolraNiaActivityLoader
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.ss.android.components_api.gecko_api.GeckoDelegate
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The TianGong template page, opened by the home popup with the activity's template material. */
@RunWith(RobolectricTestRunner::class)
class TianGongTemplateActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        SolraNiaActivityLoader.materialLiveData.value = null
        SolraNiaCountDownActivityServiceProxy.clear()
        resetFresco()
        DeepLinkHandler.isMainReady = false
        // The jump handled a link, which marks the run as opened from a deep link.
        DeepLinkHandler::class.java.getDeclaredField("isFromDeepLink").apply { isAccessible = true }.setBoolean(null, false)
    }

    private fun openFromPopup(): TianGongTemplateActivity {
        // Activities that earlier tests left on the stack are not this test's pages.
        ActivityStackManager.activityStack.clear()
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        initJvmFresco(app)
        val now = System.currentTimeMillis()
        SolraNiaCountDownActivityServiceProxy.bindActivity("a1", 600, now)
        val jump = JumpMaterial().apply {
            id = "a1"
            jumpUrl = "exampleapp://community_badge"
            delayShowBottomFrames = 30
            templateLottie = TemplateLottie().apply {
                lottiePath = "anim.json"
                defaultData = TemplateLanguage().apply {
                    titleText = "Hi %s"
                    titleTextArgs = listOf("there")
                    buttonText = "Go"
                }
            }
        }
        SolraNiaActivityLoader.materialLiveData.value = SolraNiaMaterial().apply {
            activityID = "a1"
            isCountDownStyle = true
            startTime = now - 1000
            endTime = now + 600_000
            templateMaterial = ComposeTemplateMaterial(null, jump)
        }
        val host = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        HomePopupOpener(SolraNiaUserActivityPopupServiceImpl(), host, false).run()
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(TianGongTemplateActivity::class.java.name, started.component?.className)
        assertEquals("activity_bubble", started.getStringExtra("from_source"))
        return Robolectric.buildActivity(TianGongTemplateActivity::class.java, started).setup().get()
    }

    @Test
    fun popupOpensThePageAndAMissingAnimationShowsTheDelayedButton() {
        val page = openFromPopup()
        assertEquals("Hi there", page.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(View.GONE, page.findViewById<View>(R.id.tvCoreTitle).visibility)
        // No animation file is in the package: the failure path hides the animation and ends it,
        // which shows the button held back for frame 30.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (page.findViewById<View>(R.id.btnGroup).visibility == View.VISIBLE) break
            Thread.sleep(20)
        }
        assertEquals(View.GONE, page.findViewById<View>(R.id.templateLottie).visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.btnGroup).visibility)
    }

    @Test
    fun anAnimationFileThatFailsToParseIsReportedAndShowsTheButton() {
        val dir = File(GeckoDelegate.getBaseDir(), "${GeckoDelegate.getAccessKey()}/${TemplateLottie().geckoChannel}/")
        val file = File(dir.apply { mkdirs() }, "anim.json").apply { writeText("{ not an animation") }
        try {
            val page = openFromPopup()
            for (i in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idle()
                if (page.findViewById<View>(R.id.btnGroup).visibility == View.VISIBLE) break
                Thread.sleep(20)
            }
            assertEquals(View.VISIBLE, page.findViewById<View>(R.id.btnGroup).visibility)
            assertTrue(ShadowLog.getLogsForTag("ErrorReporter").any { it.msg == "tiangong lottie" && it.throwable != null })
        } finally {
            file.delete()
        }
    }

    @Test
    fun tappingAJumpTemplateOpensItsLinkAndEndsThePage() {
        val page = openFromPopup()
        DeepLinkHandler.isMainReady = true
        page.findViewById<View>(R.id.btnGroup).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
        assertEquals(
            "com.ss.android.business.community.profile.BadgeListActivity",
            shadowOf(app).nextStartedActivity?.component?.className
        )
    }
}
