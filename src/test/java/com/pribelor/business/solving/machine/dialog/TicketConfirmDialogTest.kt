package com.pribelor.business.solving.machine.dialog

import android.view.Gravity
import com.ss.android.business.aboutus.AboutUsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The ticket confirmation opens in the middle of the page it is shown on. */
@RunWith(RobolectricTestRunner::class)
class TicketConfirmDialogTest {
    @Test
    fun showsCentredOnThePage() {
        val controller = Robolectric.buildActivity(AboutUsActivity::class.java).setup()
        val dialog = TicketConfirmDialog(controller.get())
        dialog.show()
        assertTrue(dialog.isShowing)
        assertEquals(Gravity.CENTER, dialog.window!!.attributes.gravity)
        dialog.dismiss()
        controller.pause().stop().destroy()
    }
}
