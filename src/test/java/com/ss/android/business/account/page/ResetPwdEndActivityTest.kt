package com.ss.android.business.account.page

import android.app.Activity
import android.os.Looper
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
import org.robolectric.Shadows.shadowOf

/**
 * The reset's new-password page, started as the verify-code page starts it: Sign in needs eight
 * characters, and with no account server the reset is refused and shown until the next edit.
 */
@RunWith(RobolectricTestRunner::class)
class ResetPwdEndActivityTest {

    @Test
    fun aRefusedResetShowsItsMessageUntilThePasswordIsEdited() {
        val host = Robolectric.buildActivity(Activity::class.java).setup()
        ResetPwdEndActivity.start(host.get(), "ann@example.com", "ticket-1")
        val controller = Robolectric.buildActivity(ResetPwdEndActivity::class.java, shadowOf(host.get()).nextStartedActivity).setup()
        try {
            val page = controller.get()
            val password = page.findViewById<EditText>(R.id.et_pwd)
            val signIn = page.findViewById<View>(R.id.btn_sign_in)
            password.setText("abc1234")
            assertFalse(signIn.isEnabled)
            password.append("5")
            assertTrue(signIn.isEnabled)

            signIn.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val fail = page.findViewById<TextView>(R.id.tv_fail)
            assertEquals(PageStatus.Fail, page.pageStatus)
            assertEquals("no account server", fail.text.toString())
            assertFalse(page.isFinishing)

            password.append("6")
            assertEquals(PageStatus.Regular, page.pageStatus)
            assertEquals(View.GONE, fail.visibility)
        } finally {
            controller.destroy()
            host.destroy()
        }
    }
}
