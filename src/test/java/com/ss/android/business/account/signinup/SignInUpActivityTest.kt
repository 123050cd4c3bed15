package com.ss.android.business.account.signinup

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.toast.ToastManager
import com.bytedance.android.ehi.ui.view.toast.GToast
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.account.signinup.signin.SignInFragment
import com.ss.android.business.account.signinup.signup.SignUpFragment
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.service.account.AccountServiceProxy
import com.ss.common.ehiaccount.provider.AccountProvider
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import router.SchemeRouter

/**
 * The sign-in sheet, opened by its route as the account service's login check opens it. The sign-in
 * service is a stand-in that refuses: the pages show that as a failed check.
 */
@RunWith(RobolectricTestRunner::class)
class SignInUpActivityTest {
    @After
    fun forgetTheToast() {
        // a later test's toast would dismiss the one a page showed here, on its gone window
        ToastManager.currentToastRef = WeakReference(null)
    }

    private val app = RuntimeEnvironment.getApplication()

    private fun open(signInUp: Int): SignInUpFragment {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        SchemeRouter.buildRoute(app, "pribelor://sign_in_source").withParam("sign_in_up", signInUp).open()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SignInUpActivity::class.java.name, started.component?.className)
        ToastManager.currentToastRef = WeakReference(null)
        val activity = Robolectric.buildActivity(SignInUpActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("sign_in_up_act") as SignInUpFragment
    }

    private fun SignInUpFragment.page() = childFragmentManager.findFragmentById(R.id.sign_in_up_page)!!.requireView()

    @Test
    fun aSignInAttemptShowsTheRefusal() {
        val sheet = open(0)
        assertTrue(sheet.childFragmentManager.findFragmentById(R.id.sign_in_up_page) is SignInFragment)
        val page = sheet.page()
        val signIn = page.findViewById<View>(R.id.btn_sign_in)
        page.findViewById<TextView>(R.id.et_email).text = "student@example.com"
        assertFalse(signIn.isEnabled)
        page.findViewById<TextView>(R.id.et_pwd).text = "secret12"
        assertTrue(signIn.isEnabled)
        signIn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.gauth_tutor_connection_unstable), (ShadowDialog.getLatestDialog() as GToast).message)
        assertFalse(sheet.requireActivity().isFinishing)
    }

    @Test
    fun signUpRefusesAnInvalidEmailAndTheLinkGoesToSignIn() {
        val sheet = open(1)
        val page = sheet.page()
        val email = page.findViewById<TextView>(R.id.et_email)
        val fail = page.findViewById<TextView>(R.id.tv_signup_fail)
        email.text = "student@"
        page.findViewById<View>(R.id.btn_next).performClick()
        assertEquals(View.VISIBLE, fail.visibility)
        assertEquals(app.getString(R.string.account_email_invalid), fail.text.toString())
        email.text = "student@example.com"
        assertEquals(View.GONE, fail.visibility)
        // A valid address goes to the account server, which the stand-in has not (after the
        // button's double-tap guard).
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        page.findViewById<View>(R.id.btn_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("no account server", fail.text.toString())

        val link = page.findViewById<TextView>(R.id.tv_sign_in)
        (link.text as android.text.Spanned).getSpans(0, link.text.length, android.text.style.ClickableSpan::class.java)[0].onClick(link)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sheet.childFragmentManager.findFragmentById(R.id.sign_in_up_page) is SignInFragment)
    }

    @Test
    fun aPageClosedWithoutLoggingInRunsNoActionOnALaterLogin() {
        var calls = 0
        CoroutineScope(Dispatchers.Unconfined).launch {
            AccountServiceProxy.instance.checkLoginStatusBeforeAction(app, "me_page", "pugc", 0) { calls++ }
        }
        Robolectric.buildActivity(SignInUpActivity::class.java).setup().pause().stop().destroy()
        AccountProvider.notifyLoginChange("test", true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, calls)
    }

    @Test
    fun aLoginEndingTheWaitStillReachesTheOtherListeners() {
        var calls = 0
        var seen: Boolean? = null
        CoroutineScope(Dispatchers.Unconfined).launch {
            AccountServiceProxy.instance.checkLoginStatusBeforeAction(app, "me_page", "pugc", 0) { calls++ }
        }
        val other: (Boolean) -> Unit = { seen = it }
        AccountProvider.addOnLoginStateChangeListener(other)
        AccountProvider.notifyLoginChange("test", true)
        shadowOf(Looper.getMainLooper()).idle()
        AccountProvider.removeLoginStateChangeListener(other)
        assertEquals(1, calls)
        assertEquals(true, seen)
    }

    @Test
    fun aRecreatedPageKeepsOneSheetWhoseDismissClosesIt() {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        SchemeRouter.buildRoute(app, "pribelor://sign_in_source").open()
        val controller = Robolectric.buildActivity(SignInUpActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val sheets = controller.get().supportFragmentManager.fragments.filterIsInstance<SignInUpFragment>()
        assertEquals(1, sheets.size)
        sheets.single().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().isFinishing)
    }
}
