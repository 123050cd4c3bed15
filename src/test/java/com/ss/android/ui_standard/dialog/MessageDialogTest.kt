package com.ss.android.ui_standard.dialog

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.renvenia.android.h.intelligence.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The message dialog shows its texts; a button calls its listener and then always dismisses. */
@RunWith(RobolectricTestRunner::class)
class MessageDialogTest {

    @Test
    fun buttonCallsItsListenerThenDismisses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val clicked = mutableListOf<String>()
        val dialog = MessageDialog(activity).setTitle("Leave?").setContent("Your draft is lost.")
            .setLeftButton("Stay") { clicked += "left" }
            .setRightButton("Leave") { clicked += "right" }
        dialog.show()
        assertEquals(View.VISIBLE, dialog.findViewById<TextView>(R.id.tvContent)!!.visibility)
        assertEquals("Leave?", dialog.findViewById<TextView>(R.id.tvTitle)!!.text.toString())

        dialog.findViewById<View>(R.id.tvRightButton)!!.performClick()
        assertEquals(listOf("right"), clicked)
        assertFalse(dialog.isShowing)
    }
}
