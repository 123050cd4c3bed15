package com.ss.android.components_impl.lynx_impl

import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.renvenia.android.h.intelligence.R
import com.ss.android.components_api.lynx_api.LynxDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Lynx half-screen launcher opens the half-screen dialog: it holds the kit view at the given height; a tap outside it closes the dialog. */
@RunWith(RobolectricTestRunner::class)
class LynxHalfScreenDialogTest {
    @Test
    fun showsTheKitViewAndClosesOnOutsideTap() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var dismissed = false
        val dialog = LynxDelegate.launchHalfScreen(activity, 600, "file:///nonexistent/t.js", "plus", "Half/template.js", "{}") { dismissed = true }
            as LynxHalfScreenDialog
        shadowOf(Looper.getMainLooper()).idle()
        val container = dialog.findViewById<FrameLayout>(R.id.lynxContainer)
        assertEquals(600, container.layoutParams.height)
        assertSame(dialog.getKitView().realView(), container.getChildAt(0))

        dialog.findViewById<FrameLayout>(R.id.rootContainer).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertTrue(dismissed)
    }
}
