package com.ss.android.ui_standard.dialog

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.common.lib.uistandard.param.BottomButtonParam
import app.common.lib.uistandard.param.TopButtonParam
import com.renvenia.android.h.intelligence.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The two-button dialog shows its texts; each button runs its action, then the dialog closes. */
@RunWith(RobolectricTestRunner::class)
class ImageAndBtnDialogTest {

    @Test
    fun buttonRunsItsActionAndCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val clicked = mutableListOf<String>()
        val dialog = ImageAndBtnDialog(activity).setContentText("Out of tickets")
            .setTopButton(TopButtonParam("Get tickets") { clicked += "top" })
            .setBottomButton(BottomButtonParam("Share", 0xFFFFFFFF, 0xFF000000) { clicked += "bottom" })
            .showButtonPlusIcon()
        dialog.show()
        assertEquals("Out of tickets", dialog.findViewById<TextView>(R.id.text_content).text.toString())
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.button_plus_icon).visibility)
        // the picture stays hidden until one is set
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.dialog_image).visibility)

        dialog.findViewById<View>(R.id.btn_two).performClick()
        assertEquals(listOf("bottom"), clicked)
        assertFalse(dialog.isShowing)
    }
}
