package com.ss.android.business.account.page

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.account.utils.PageStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The reset-password start page: with no account server the reset code can't be sent, and the page
 * shows why until the e-mail is edited.
 */
@RunWith(RobolectricTestRunner::class)
class ResetPwdStartActivityTest {

    @Test
    fun aRefusedSendShowsItsMessageUntilTheEmailIsEdited() {
        val controller = Robolectric.buildActivity(ResetPwdStartActivity::class.java).setup()
        try {
            val page = controller.get()
            val email = page.findViewById<EditText>(R.id.et_email)
            val reset = page.findViewById<View>(R.id.btn_reset)
            assertFalse(reset.isEnabled)
            email.setText("ann@example.com")
            assertTrue(reset.isEnabled)

            reset.performClick()
            val fail = page.findViewById<TextView>(R.id.tv_fail)
            assertEquals(PageStatus.Fail, page.pageStatus)
            assertEquals(View.VISIBLE, fail.visibility)
            assertEquals("no account server", fail.text.toString())

            email.append("m")
            assertEquals(PageStatus.Regular, page.pageStatus)
            assertEquals(View.GONE, fail.visibility)
        } finally {
            controller.destroy()
        }
    }
}
