package com.ss.android.ui_standard.dialog

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.renvenia.android.h.intelligence.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Pay keeps the dialog open while its loading blocks both buttons; the main button dismisses. */
@RunWith(RobolectricTestRunner::class)
class ButtonAndPayDialogTest {

    @Test
    fun payStaysOpenAndLoadingBlocksWhileTheMainButtonDismisses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val clicked = mutableListOf<String>()
        val dialog = ButtonAndPayDialog(activity)
        dialog.config("Unlock", "Use a ticket", "Use ticket", null, null, { clicked += "main" }, { clicked += "pay" })
        dialog.show()
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.pay_ly).visibility)

        dialog.findViewById<View>(R.id.btn_pay).performClick()
        dialog.showLoading()
        assertTrue(dialog.isShowing)
        assertFalse(dialog.findViewById<View>(R.id.btn).isEnabled)
        dialog.hideLoading()
        dialog.findViewById<View>(R.id.btn).performClick()
        assertEquals(listOf("pay", "main"), clicked)
        assertFalse(dialog.isShowing)
    }
}
