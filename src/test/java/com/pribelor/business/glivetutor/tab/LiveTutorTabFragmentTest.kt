package com.pribelor.business.glivetutor.tab

import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The legacy live tutor tab: its lynx page loads in the tab and hears the keyboard's height. */
@RunWith(RobolectricTestRunner::class)
class LiveTutorTabFragmentTest {
    @Test
    fun theTabLoadsItsLynxPageWhichHearsTheKeyboard() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val tab = LiveTutorTabFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        ShadowLooper.idleMainLooper()
        val loaded = shadowOf(tab.lynxKitView!!.errorView as WebView).lastLoadedUrl
        assertTrue(loaded, "TutorProChannel%2FLiveTutorTabHome%2Ftemplate.js" in loaded)

        val container = tab.binding!!.container
        val keyboard = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, 600))
            .setVisible(WindowInsetsCompat.Type.ime(), true).build()
        ViewCompat.dispatchApplyWindowInsets(container, keyboard)
        val status = tab.tabController!!.lastKeyboardStatus!!
        assertTrue(status.visible)
        assertEquals(600, status.height)
        // the resumed tab registered its bridge handler globally; pausing and destroying removes it
        controller.pause().stop().destroy()
    }
}
