package com.ss.android.business.account.page

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.bytedance.sdk.account.api.response.CheckCodeResponse
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.account.viewmodel.SchoolEmailCallback
import com.ss.android.business.account.viewmodel.SchoolEmailVerifier
import com.ss.android.business.account.viewmodel.SchoolVerifyViewModel
import com.ss.android.business.ticket.idleUntil
import com.ss.common.ehiaccount.business.SchoolVerifyCheckCodeCallback
import com.welsato.h.invitation.proto.PB_Invitation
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
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The school e-mail check: with no account server the code is neither sent nor checked, and the
 * page says so; a passed code check has the server check the e-mail with the code's ticket.
 */
@RunWith(RobolectricTestRunner::class)
class SchoolVerifyActivityTest {

    private lateinit var controller: ActivityController<SchoolVerifyActivity>

    @Before
    fun openPage() {
        controller = Robolectric.buildActivity(SchoolVerifyActivity::class.java).setup()
    }

    @After
    fun closePage() {
        controller.destroy()
    }

    @Test
    fun aRefusedSendAndARefusedCheckShowWhyUntilTheNextEdit() {
        val page = controller.get()
        val send = page.findViewById<View>(R.id.actionTextView)
        val verify = page.findViewById<View>(R.id.btnVerify)
        val tip = page.findViewById<TextView>(R.id.tvErrorTip)
        val unstable = page.getString(R.string.gauth_tutor_connection_unstable)
        val email = page.findViewById<EditText>(R.id.etEmail)
        email.setText("ann@")
        assertFalse(send.isEnabled)
        email.append("school.edu")
        assertTrue(send.isEnabled)

        send.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, tip.visibility)
        assertEquals(unstable, tip.text.toString())

        val code = page.findViewById<EditText>(R.id.codeEditText)
        code.setText("12345")
        assertEquals(View.GONE, tip.visibility)
        assertFalse(verify.isEnabled)
        code.append("6")
        assertTrue(verify.isEnabled)
        verify.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(unstable, tip.text.toString())
        assertFalse(page.isFinishing)
    }

    @Test
    fun aBadEmailIsToldWhenTheFieldIsLeftNotWhenEntered() {
        val page = controller.get()
        val email = page.findViewById<EditText>(R.id.etEmail)
        val tip = page.findViewById<TextView>(R.id.tvErrorTip)
        email.onFocusChangeListener.onFocusChange(email, true)
        assertEquals(View.GONE, tip.visibility)
        email.setText("ann@")
        email.onFocusChangeListener.onFocusChange(email, false)
        assertEquals(View.VISIBLE, tip.visibility)
    }

    @Test
    fun aSendAnsweredAsNotSentIsAnError() {
        var result: Result<String?>? = null
        SchoolEmailCallback(object : Continuation<String?> {
            override val context = EmptyCoroutineContext
            override fun resumeWith(outcome: Result<String?>) {
                result = outcome
            }
        }).onResult(false)
        assertEquals(controller.get().getString(R.string.gauth_tutor_connection_unstable), result!!.getOrThrow())
    }

    /** What the page's verify gets for [email] once the code check answers [response]: null when verified. */
    private fun verify(email: String, response: CheckCodeResponse): String? {
        var result: Result<String?>? = null
        val continuation = object : Continuation<String?> {
            override val context = EmptyCoroutineContext
            override fun resumeWith(outcome: Result<String?>) {
                result = outcome
            }
        }
        SchoolVerifyCheckCodeCallback(SchoolEmailVerifier(email, SchoolVerifyViewModel(), controller.get(), continuation))
            .onResponse(response)
        idleUntil { result != null }
        return result!!.getOrThrow()
    }

    private fun passed(ticket: String) = CheckCodeResponse().also {
        it.success = true
        it.ticket = ticket
    }

    @Test
    fun aPassedCheckVerifiesASchoolEmailOnceAndAWrongCodeNever() {
        val page = controller.get()
        System.setProperty("app.aes.key", "0123456789abcdef")
        val backend = BackendServer.start(0).also { System.setProperty(RpcClient.BASE_URL_PROPERTY, it.url()) }
        try {
            assertEquals(page.getString(R.string.gauth_verify_bottom_profile_15),
                verify("ann@school.edu", CheckCodeResponse().also { it.error = 1703; it.errorMsg = "wrong code" }))
            assertTrue(backend.stored("/ehi/school_email/verify").isEmpty())

            assertNull(verify("ann@school.edu", passed("ticket-1")))
            val sent = backend.stored("/ehi/school_email/verify").single() as PB_Invitation.VerifySchoolEmailReq
            assertEquals("ticket-1", sent.ticket)
            assertFalse(sent.encryptedEmail.contains("ann"))

            assertEquals(page.getString(R.string.gauth_verify_bottom_profile_13), verify("ann@school.edu", passed("ticket-2")))
            assertEquals(page.getString(R.string.gauth_verify_bottom_profile_12), verify("bob@mail.com", passed("ticket-3")))
        } finally {
            System.clearProperty(RpcClient.BASE_URL_PROPERTY)
            System.clearProperty("app.aes.key")
            backend.stop()
        }
    }
}
