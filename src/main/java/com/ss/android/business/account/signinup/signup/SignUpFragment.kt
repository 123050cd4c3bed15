package com.ss.android.business.account.signinup.signup

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.account.signinup.SignInUpViewModel
import com.ss.android.business.account.signinup.signin.LoadingType
import com.ss.android.business.account.utils.AccountValidator
import com.ss.android.business.account.page.CreatePwdActivity
import com.ss.android.business.account.utils.PageStatus
import com.ss.android.business.web.page.WebUrls
import com.ss.android.ui_standard.widgets.EmailFixEditText
import com.ss.common.ehiaccount.business.AccountManager
import com.ss.common.ehiaccount.business.AccountTracker
import com.ss.commonbusiness.context.BaseFragment
import com.welsato.common.track.PageInfo
import app.result.LoadResult

/**
 * The sign-up page of [com.ss.android.business.account.signinup.SignInUpFragment]: an e-mail that
 * is checked here and then against the account server, or a Google or Facebook account.
 */
class SignUpFragment : BaseFragment() {

    @JvmField
    var pageStatus = PageStatus.Regular

    @JvmField
    var emailEmpty = true

    var facebookLoginStarted = false

    val signInUpViewModelLazy: Lazy<SignInUpViewModel> =
        lazy { ViewModelProvider(requireActivity())[SignInUpViewModel::class.java] }

    private val model by lazy { ViewModelProvider(this)[SignUpViewModel::class.java] }

    val tracker: AccountTracker? by lazy { AccountTracker(this) }

    val pageInfo: PageInfo? get() = currentPageInfo

    override fun fragmentLayoutId(): Int = R.layout.account_sign_up_fragment

    fun getViewModel(): SignUpViewModel = model

    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    fun showLoading(type: LoadingType) = showLoading()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val email = view.findViewById<EmailFixEditText>(R.id.et_email)
        email.addTextChangedListener(SignUpEmailWatcher(this))
        signInUpViewModelLazy.value.email?.let { email.setText(it) }
        view.findViewById<View>(R.id.btn_next).setOnClickListener {
            val address = email.text.toString()
            if (!AccountValidator.isValidEmail(address)) {
                showFail(getString(R.string.account_email_invalid))
            } else {
                showLoading(LoadingType.Email)
                signInUpViewModelLazy.value.email = address
                AccountManager.checkEmailRegistered(address, "sign_up", SignUpCallback(model))
            }
        }
        view.findViewById<View>(R.id.btn_google).setOnClickListener(GoogleLoginClickListener(this))
        view.findViewById<View>(R.id.btn_facebook).setOnClickListener(FacebookLoginClickListener(this))
        view.findViewById<TextView>(R.id.tv_sign_in).apply {
            text = SpannableString(text).apply { setSpan(SignInLinkClickListener(this@SignUpFragment), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
            movementMethod = LinkMovementMethod.getInstance()
        }
        view.findViewById<TextView>(R.id.tv_agreement).apply {
            val html = getString(R.string.account_sign_up_agreement, WebUrls.resolveUrl(WebUrls.termsPath), WebUrls.resolveUrl(WebUrls.privacyPolicyPath))
            val spanned = SpannableString(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY))
            for (span in spanned.getSpans(0, spanned.length, URLSpan::class.java)) {
                spanned.setSpan(UrlClickableSpan(span, this@SignUpFragment), spanned.getSpanStart(span), spanned.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spanned.removeSpan(span)
            }
            text = spanned
            movementMethod = LinkMovementMethod.getInstance()
        }
        model.signUpState.observe(viewLifecycleOwner) { state ->
            hideLoading()
            if (state is LoadResult.Fail) {
                // Code 10: the e-mail already has an account.
                showFail(if (state.code == 10) getString(R.string.account_email_registered) else state.errorMsg.orEmpty())
            } else if (state is LoadResult.Success) {
                // The e-mail is free: the password step follows.
                CreatePwdActivity.start(requireActivity(), signInUpViewModelLazy.value.email.orEmpty())
            }
        }
        model.loginResult.observe(viewLifecycleOwner) { success ->
            hideLoading()
            if (success) requireActivity().run { setResult(android.app.Activity.RESULT_OK); finish() }
            else showFail(model.lastErrorTip)
        }
    }

    /** The failure state that [SignUpEmailWatcher] takes back on the next edit. */
    private fun showFail(message: String) {
        pageStatus = PageStatus.Fail
        (`_$_findCachedViewById`(R.id.tv_signup_fail) as TextView).apply {
            text = message
            visibility = View.VISIBLE
        }
        (`_$_findCachedViewById`(R.id.iv_mail) as ImageView).setImageResource(R.drawable.common_mail_wrong_icon)
        `_$_findCachedViewById`(R.id.et_email)?.setBackgroundResource(R.drawable.account_edit_text_wrong_bg)
    }
}
