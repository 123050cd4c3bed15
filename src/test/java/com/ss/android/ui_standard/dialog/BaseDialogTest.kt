package com.ss.android.ui_standard.dialog

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The dialog follows its screen: it closes when the screen is destroyed, tells every dismiss
 * listener, and does not show again for a destroyed screen.
 */
@RunWith(RobolectricTestRunner::class)
class BaseDialogTest {

    @Test
    fun closesWithItsScreenAndStaysClosed() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val dialog = BaseDialog(controller.get(), 0)
        var dismissed = 0
        dialog.setOnDismissListener { dismissed++ }
        dialog.setOnDismissListener { dismissed++ }

        dialog.show()
        assertTrue(dialog.isShowing)

        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertEquals(2, dismissed)

        dialog.show()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aDialogShownAgainStillClosesWithItsScreen() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val dialog = BaseDialog(controller.get(), 0)
        dialog.show()
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        dialog.show()

        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }
}
