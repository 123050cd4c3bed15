package com.ss.android.ui_standard.dialog

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.renvenia.android.h.intelligence.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The email sheet takes a valid address as its result; a bad one shows the error and keeps it open. */
@RunWith(RobolectricTestRunner::class)
class EmailInputDialogTest {

    @Test
    fun validAddressIsTheResultAndBadOneShowsTheError() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = EmailInputDialog()
        dialog.arguments = bundleOf(EmailInputDialog.Param::class.java.name to EmailInputDialog.Param("me@"))
        var result: String? = "none"
        dialog.callback = { result = it }
        dialog.show(activity.supportFragmentManager, "email")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val root = dialog.requireView()
        val input = root.findViewById<EditText>(R.id.email_input)
        assertEquals("me@", input.text.toString())

        input.setText("me@")
        root.findViewById<View>(R.id.confirmText).performClick()
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.invalid_email).visibility)
        assertEquals("none", result)

        input.setText("me@example.com")
        // the button takes one tap per moment
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        root.findViewById<View>(R.id.confirmText).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("me@example.com", result)
        assertNull(activity.supportFragmentManager.findFragmentByTag("email"))
    }
}
