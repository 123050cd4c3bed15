package com.bytedance.immersionbar

import android.graphics.Color
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The immersion helper reads the activity's bar colours and icon tone into its config, sets the
 * status bar icon tone, and forgets the activity's instances when the activity is destroyed.
 */
@RunWith(RobolectricTestRunner::class)
class ImmersionBarTest {

    @Test
    fun readsBarColoursAndSetsStatusBarIconTone() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        activity.window.statusBarColor = Color.RED
        activity.window.navigationBarColor = Color.BLUE

        StatusBarUtils.setDarkStatusIcon(activity, true, true)
        val bar = ImmersionBar(activity, "main")

        assertEquals(Color.RED, bar.config.statusBarColor)
        assertEquals(Color.BLUE, bar.config.navigationBarColor)
        assertTrue(bar.config.darkStatusFont)
        assertTrue(activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)

        StatusBarUtils.setDarkStatusIcon(activity, false, true)
        assertEquals(0, activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        assertFalse(ImmersionBar(activity, "main").config.darkStatusFont)
    }

    @Test
    fun destroyingTheActivityDropsItsInstancesOnly() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val bar = ImmersionBar(controller.get(), "page")
        ImmersionBar.instances["page"] = bar
        ImmersionBar.instances["page#dialog"] = bar
        ImmersionBar.instances["other"] = bar

        controller.pause().stop().destroy()

        assertEquals(setOf("other"), ImmersionBar.instances.keys)
        ImmersionBar.instances.clear()
    }
}
