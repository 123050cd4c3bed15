package com.ss.android.ui_standard.input

import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.android.ehi.ui.view.GEditText
import com.bytedance.android.ehi.ui.view.GTextView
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

/**
 * The input row sends its text only when it holds something other than spaces and stays within
 * 200 characters; the counter follows the text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class CommonInputViewTest {

    @Test
    fun sendsNonBlankTextWithinTheLimit() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = CommonInputView(activity)
        var sent: String? = null
        view.sendListener = { sent = it }
        val input = view.findViewById<GEditText>(R.id.input)
        val send = view.findViewById<ImageView>(R.id.sendBtn)
        val counter = view.findViewById<GTextView>(R.id.indicatorCurrent)

        assertFalse(send.isEnabled)
        input.setText("   ")
        assertFalse(send.isEnabled)

        input.setText("why is the sky blue")
        assertTrue(send.isEnabled)
        assertEquals("19", counter.text.toString())
        send.performClick()
        assertEquals("why is the sky blue", sent)

        input.setText("x".repeat(201))
        assertFalse(send.isEnabled)
        assertEquals("201", counter.text.toString())
    }
}
