package com.pribelor.business.glivetutor.bizui.manager

import android.app.Activity
import android.os.Looper
import com.pribelor.business.glivetutor.bizui.view.ElsaZoTutorSendView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The live tutor's keyboard: showing it taps the input, focuses it and puts the cursor after the text. */
@RunWith(RobolectricTestRunner::class)
class KeyboardManagerTest {

    @Test
    fun showKeyboardFocusesTheInputAndMovesTheCursorToTheEnd() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val input = ElsaZoTutorSendView(activity)
        activity.setContentView(input)
        input.setText("what is 2+2")
        input.setSelection(0)
        val manager = KeyboardManager(input)
        assertEquals(activity.window, manager.findWindow())
        assertFalse(input.hasFocus())

        KeyboardManager.showKeyboard(manager)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))

        assertTrue(input.hasFocus())
        assertEquals(input.text!!.length, input.selectionStart)
        assertTrue(input.isCursorVisible)
    }
}
