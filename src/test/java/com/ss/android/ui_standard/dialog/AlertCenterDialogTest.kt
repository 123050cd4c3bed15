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

/**
 * The centred alert shows its title, shows the message only once one is given, and each button
 * calls its own listener.
 */
@RunWith(RobolectricTestRunner::class)
class AlertCenterDialogTest {

    @Test
    fun buttonsCallTheirListenersAndAnEmptyMessageStaysHidden() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val clicked = mutableListOf<String>()
        val dialog = AlertCenterDialog(activity).setTitle("Delete?").setContent("")
            .setLeftButton("Keep") { clicked += "left"; it.dismiss() }
            .setRightButton("Delete") { clicked += "right" }
        dialog.show()
        val content = dialog.findViewById<TextView>(R.id.tv_content)!!
        assertEquals("Delete?", dialog.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals(View.GONE, content.visibility)
        dialog.setContent("It cannot be undone.")
        assertEquals(View.VISIBLE, content.visibility)

        dialog.findViewById<View>(R.id.tv_right)!!.performClick()
        dialog.findViewById<View>(R.id.tv_left)!!.performClick()
        assertEquals(listOf("right", "left"), clicked)
        assertFalse(dialog.isShowing)
    }
}
