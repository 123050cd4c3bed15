package com.ss.android.common.utility.edgetoedge

import android.app.Activity
import android.graphics.Color
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.TestBaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class SystemBarStylesTest {
    @Test
    fun stylesColourTheBarsAndPickIconAppearance() {
        val window = Robolectric.buildActivity(Activity::class.java).setup().get().window
        window.setSystemBarStyles(
            SystemBarStyle.dark(Color.RED),
            SystemBarStyle.light(Color.WHITE, Color.BLACK),
            handlesNavigationBarInsets = false
        )
        assertEquals(Color.RED, window.statusBarColor)
        assertEquals(Color.WHITE, window.navigationBarColor)
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        assertFalse(controller.isAppearanceLightStatusBars)
        assertTrue(controller.isAppearanceLightNavigationBars)
        assertEquals(
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS,
            window.attributes.layoutInDisplayCutoutMode
        )
        assertEquals(false, window.decorView.getTag(R.id.tag_page_handles_navigation_bar_insets))

        // A style that follows the system leaves the bars transparent.
        window.setSystemBarStyles(SystemBarStyle.auto(Color.RED, Color.BLUE), SystemBarStyle.defaultStyle())
        assertEquals(Color.TRANSPARENT, window.statusBarColor)
        assertEquals(Color.TRANSPARENT, window.navigationBarColor)
    }
}
