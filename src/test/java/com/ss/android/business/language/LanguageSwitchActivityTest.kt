package com.ss.android.business.language

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.init.letTheStartsCallsEnd
import com.ss.android.business.main.MainActivity
import com.ss.android.common.utility.language.LanguageSwitchManager
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.SchemeRouter

/** The language page, opened by the profile's language row through its route. */
@RunWith(RobolectricTestRunner::class)
class LanguageSwitchActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun forget() {
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        LanguageSwitchManager.setUserSwitchLanguage(null)
        LanguageSwitchManager.showLanguageSwitch = null
    }

    private fun View.findText(text: String): View? {
        if (this is TextView && this.text.toString() == text) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findText(text)?.let { return it }
        return null
    }

    /** Opens the page by its route, picks Español and confirms the dialog. */
    private fun pickSpanish() {
        LanguageSwitchManager.showLanguageSwitch = true
        LanguageSwitchManager.setUserSwitchLanguage(null)
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        SchemeRouter.buildRoute(app, "pribelor://language_switch").open()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(LanguageSwitchActivity::class.java.name, started.component?.className)
        val page = Robolectric.buildActivity(LanguageSwitchActivity::class.java, started).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.rvLanguageList)
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        assertEquals(LanguageSwitchManager.languageItems.size, list.adapter?.itemCount)
        var row = list.findText("Espa\u00f1ol")!!
        while (row.parent !== list) row = row.parent as View
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = page.supportFragmentManager.fragments.last().requireView()
        dialog.findText(app.getString(R.string.language_confirm))!!.performClick()
        val end = System.currentTimeMillis() + 10_000
        while (LanguageSwitchManager.getUserSwitchLanguage() == "es" && shadowOf(app).peekNextStartedActivity() == null
            && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun confirmedLanguageIsAppliedOnceTheConfigAnswersAndTheMainPageOpens() {
        val backend = BackendServer.start(0)
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
        try {
            pickSpanish()
            assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
            assertEquals("es", LanguageSwitchManager.getUserSwitchLanguage())
            assertEquals("es", app.resources.configuration.locales[0].language)
        } finally {
            backend.stop()
            letTheStartsCallsEnd()
        }
    }

    /** With nothing answering, the language goes back to the one before. */
    @Test
    fun failedConfigRequestKeepsTheOldLanguage() {
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty(RpcClient.BASE_URL_PROPERTY, "http://127.0.0.1:$closedPort")
        pickSpanish()
        assertNull(LanguageSwitchManager.getUserSwitchLanguage())
        assertNull(shadowOf(app).nextStartedActivity)
        letTheStartsCallsEnd()
    }
}
