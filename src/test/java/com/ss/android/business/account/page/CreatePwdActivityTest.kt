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
import org.robolectric.Shadows.shadowOf

/**
 * The sign-up's password step, started as the sign-up page starts it: Sign up needs eight
 * characters, and with no account server the code send is refused and shown until the next edit.
 */
@RunWith(RobolectricTestRunner::class)
class CreatePwdActivityTest {

    @Test
    fun aRefusedCodeSendShowsItsMessageUntilThePasswordIsEdited() {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup()
        CreatePwdActivity.start(host.get(), "ann@example.com")
        val controller = Robolectric.buildActivity(CreatePwdActivity::class.java, shadowOf(host.get()).nextStartedActivity).setup()
        try {
            val page = controller.get()
            val password = page.findViewById<EditText>(R.id.et_pwd)
            val signUp = page.findViewById<View>(R.id.btn_sign_up)
            password.setText("abc1234")
            assertFalse(signUp.isEnabled)
            password.append("5")
            assertTrue(signUp.isEnabled)

            signUp.performClick()
            val fail = page.findViewById<TextView>(R.id.tv_fail)
            assertEquals(PageStatus.Fail, page.pageStatus)
            assertEquals("no account server", fail.text.toString())

            password.append("6")
            assertEquals(PageStatus.Regular, page.pageStatus)
            assertEquals(View.GONE, fail.visibility)
        } finally {
            controller.destroy()
            host.destroy()
        }
    }
}
