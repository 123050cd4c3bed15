package com.ss.android.business.calculator

import app.settings.SettingsManager
import app.web.calculator.CalculatorFragment
import app.web.calculator.CalculatorWebPreLoader
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.web.page.DeviceIdReadyRunnable
import com.ss.android.business.web.wrapper.WebviewWrapper
import com.ss.android.infrastructure.settings.IAppSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import router.Router

/**
 * The home page's calculator route, when the settings keep the calculator off Spark, opens the
 * calculator page, whose fragment shows the preloader's calculator web page and its load error.
 */
@RunWith(RobolectricTestRunner::class)
class CalculatorActivityTest {
    /** The app's one web client keeps a load error until a page starts loading: later pages must not finish with it. */
    @After
    fun forgetTheLoadError() {
        WebviewWrapper.webViewClient.errorCode = -1
    }

    @Test
    fun theHomeCalculatorRouteOpensTheCalculatorPage() {
        val app = RuntimeEnvironment.getApplication()
        val web = SettingsManager.getSettings(IAppSettings::class.java).webViewSetting()
        web.calculatorToSpark = false
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        Router.build(app, "exampleapp://calculator_page").open()
        web.calculatorToSpark = true
        val started = shadowOf(app).nextStartedActivity
        assertEquals(CalculatorActivity::class.java.name, started.component?.className)
        val page = Robolectric.buildActivity(CalculatorActivity::class.java, started).setup()
        val activity = page.get()
        DeviceIdReadyRunnable(activity).run()
        ShadowLooper.idleMainLooper()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as CalculatorFragment
        assertTrue(shadowOf(fragment.webView).lastLoadedUrl.contains(CalculatorWebPreLoader.webPath))
        assertEquals("calculator_page", activity.getCurrentPageInfo()?.pageName)
        // A failed load of the preloaded page shows the error view, which drops the page info.
        val webView = fragment.webView!!
        shadowOf(webView).webViewClient.onReceivedError(webView, -2, "", webView.url)
        ShadowLooper.idleMainLooper()
        assertNull(activity.getCurrentPageInfo())
        page.pause().stop().destroy()
        // The page drops its bridge handler half a second after it is destroyed.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
    }
}
