package com.ss.android.business.account.signinup.signin

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.account.signinup.FromPage
import com.ss.android.business.account.signinup.SignInUpViewModel
import com.ss.android.business.account.widget.PasswordEditText
import com.ss.android.ui_standard.widgets.EmailFixEditText
import com.ss.common.ehiaccount.business.AccountManager
import com.ss.common.ehiaccount.business.AccountTracker
import com.ss.commonbusiness.context.BaseFragment

/**
 * The sign-in page of [com.ss.android.business.account.signinup.SignInUpFragment]: e-mail and
 * password, or a Google or Facebook account. The e-mail is first checked against the account
 * server; an unknown one goes on to the sign-up page.
 */
class SignInFragment : BaseFragment() {

    @JvmField
    var accountEmpty = true

    @JvmField
    var passwordEmpty = true

    val signInUpViewModelLazy: Lazy<SignInUpViewModel> =
        lazy { ViewModelProvider(requireActivity())[SignInUpViewModel::class.java] }

    private val model by lazy { ViewModelProvider(this)[SignInViewModel::class.java] }

    val fromPage: FromPage?
        get() = parentFragment?.arguments?.getSerializable("from_page") as? FromPage

    val tracker: AccountTracker? by lazy { AccountTracker(this) }

    override fun fragmentLayoutId(): Int = R.layout.account_sign_in_fragment

    fun getViewModel(): SignInViewModel = model

    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val email = view.findViewById<EmailFixEditText>(R.id.et_email)
        signInUpViewModelLazy.value.email?.let { email.setText(it) }
        email.addTextChangedListener(SignInAccountWatcher(this))
        view.findViewById<PasswordEditText>(R.id.et_pwd).addTextChangedListener(SignInPasswordWatcher(this))
        view.findViewById<View>(R.id.btn_sign_in).setOnClickListener {
            showLoading()
            AccountManager.checkEmailRegistered(email.text.toString(), "login", SignInCallback(model))
        }
        view.findViewById<View>(R.id.btn_google).setOnClickListener { model.googleLogin() }
        view.findViewById<View>(R.id.btn_facebook).setOnClickListener { model.facebookLogin() }
        model.toastMessage.observe(viewLifecycleOwner, EmailSignInObserver(this))
        model.signInResult.observe(viewLifecycleOwner, SignInResultObserver(this, emptyMap()))
    }

    /** A new edit takes the last failure's message away. */
    fun onInputChanged() {
        `_$_findCachedViewById`(R.id.tv_login_fail)?.visibility = View.GONE
    }

    /** The e-mail has no account yet: it is taken to the sign-up page. */
    fun onEmailNotRegistered() {
        `_$_findCachedViewById`(R.id.tv_login_fail)?.visibility = View.VISIBLE
        signInUpViewModelLazy.value.currentPage.value = 1
    }

    fun onLoginSuccess() {
        requireActivity().run {
            setResult(android.app.Activity.RESULT_OK)
            finish()
        }
    }
}
