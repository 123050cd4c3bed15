package com.ss.android.business.account.page

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bytedance.sdk.account.api.call.MobileApiResponse
import com.bytedance.sdk.account.api.response.CheckCodeResponse
import com.bytedance.sdk.account.mobile.query.EmailRegisterVerifyQueryObj
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.account.viewmodel.CodeTicketCallback
import com.ss.common.ehiaccount.business.ResetPasswordCheckCodeCallback
import com.ss.common.ehiaccount.business.SignUpCheckCodeCallback
import com.ss.common.ehiaccount.business.TokenResultCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The reset's verify-code page, started as the reset start page starts it: a complete code is
 * checked, and the answer decides whether the new-password page opens or the page says why not.
 */
@RunWith(RobolectricTestRunner::class)
class VerifyCodeActivityTest {

    private lateinit var host: ActivityController<Activity>
    private lateinit var controller: ActivityController<VerifyCodeActivity>

    @Before
    fun openPage() {
        host = Robolectric.buildActivity(Activity::class.java).setup()
        VerifyCodeActivity.start(host.get(), "ann@example.com", WorkFlowType.ResetPassword)
        controller = Robolectric.buildActivity(VerifyCodeActivity::class.java, shadowOf(host.get()).nextStartedActivity).setup()
    }

    @After
    fun closePage() {
        controller.destroy()
        host.destroy()
    }

    private fun answer(error: Int, success: Boolean, message: String? = null, ticket: String? = null) {
        ResetPasswordCheckCodeCallback(CodeTicketCallback(controller.get().viewModel())).onResponse(CheckCodeResponse().also {
            it.error = error
            it.success = success
            it.errorMsg = message
            it.ticket = ticket
        })
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aCompleteCodeIsCheckedAndARefusalShowsUntilTheNextEdit() {
        val page = controller.get()
        val code = page.findViewById<EditText>(R.id.verify_code)
        code.setText("12345")
        val fail = page.findViewById<TextView>(R.id.tv_fail)
        assertEquals(View.GONE, fail.visibility)

        code.append("6")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, fail.visibility)
        assertEquals("no account server", fail.text.toString())
        assertTrue(code.isEnabled)

        code.setText("")
        assertEquals(View.GONE, fail.visibility)
    }

    @Test
    fun aPassedCheckOpensTheNewPasswordPageWithItsTicket() {
        answer(error = 0, success = true, ticket = "ticket-1")
        val next = shadowOf(controller.get()).nextStartedActivity
        assertEquals(ResetPwdEndActivity::class.java.name, next.component?.className)
        assertEquals("ann@example.com", next.getStringExtra("email"))
        assertEquals("ticket-1", next.getStringExtra("ticket"))
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun aWrongOrExpiredCodeStaysOnThePage() {
        val fail = controller.get().findViewById<TextView>(R.id.tv_fail)
        answer(error = 0, success = false, ticket = "")
        assertEquals(controller.get().getString(R.string.account_verify_code_wrong), fail.text.toString())

        answer(error = 1704, success = false, message = "The code has expired.")
        assertEquals("The code has expired.", fail.text.toString())
        assertFalse(controller.get().isFinishing)
        assertEquals(null, shadowOf(controller.get()).nextStartedActivity)
    }

    @Test
    fun theCodeCanBeSentAgainOnceTheCountDownEnds() {
        val page = controller.get()
        val resend = page.findViewById<TextView>(R.id.tv_resend)
        assertFalse(resend.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(resend.isEnabled)
        assertEquals(View.INVISIBLE, page.findViewById<View>(R.id.tv_count_down).visibility)

        resend.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(resend.isEnabled)
        assertEquals(page.getString(R.string.gauth_tutor_connection_unstable), page.findViewById<TextView>(R.id.tv_fail).text.toString())
    }

    @Test
    fun aSignUpCheckAnsweredWithAnErrorCodeFails() {
        var passed: Boolean? = null
        SignUpCheckCodeCallback(object : TokenResultCallback {
            override fun onResult(result: Boolean) { passed = result }
            override fun onFailure(str: String) = Unit
        }).onResponse(MobileApiResponse(true, EmailRegisterVerifyQueryObj("ann@example.com")).also { it.error = 1202 })
        assertEquals(false, passed)
    }

    @Test
    fun aSignUpCodeGoesToTheSignUpCheck() {
        VerifyCodeActivity.start(host.get(), "ann@example.com", WorkFlowType.SignUp, "abc12345")
        val signUp = Robolectric.buildActivity(VerifyCodeActivity::class.java, shadowOf(host.get()).nextStartedActivity).setup()
        try {
            signUp.get().findViewById<EditText>(R.id.verify_code).setText("123456")
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("no account server", signUp.get().viewModel().verifyLiveData.value)
            assertNull(signUp.get().viewModel().ticketLiveData.value)
        } finally {
            signUp.destroy()
        }
    }
}
