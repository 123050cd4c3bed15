/*
 * Reacts to a sign-in fragment's text result by matching it as a string. On "true" it shows the
 * not-registered message, stores the typed email on the shared SignInUpViewModel and hands off to
 * the fragment. On "false" it reads email and password and starts email login. Any other value,
 * null included, hides loading and shows a connection toast.
 */
package com.ss.android.business.account.signinup.signin

import androidx.lifecycle.Observer
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.account.signinup.FromPage
import com.ss.android.business.account.signinup.SignInUpViewModel
import com.ss.android.business.account.widget.PasswordEditText
import com.ss.android.common.utility.extension.getString
import com.ss.android.ui_standard.widgets.EmailFixEditText
import app.toast.ToastManager

class EmailSignInObserver(private val fragment: SignInFragment) : Observer<String?> {
    override fun onChanged(it: String?) {
        // Values are compared as text, so null or any other message falls through to the else
        // branch.
        when (it) {
            "true" -> {
                fragment.view?.findViewById<GTextView>(R.id.tv_login_fail)?.text =
                    fragment.resources.getString(R.string.flutter_login_email_not_registered)
                (fragment.signInUpViewModelLazy.value as SignInUpViewModel).email = fragment.view
                    ?.findViewById<EmailFixEditText>(R.id.et_email)?.text?.toString()
                fragment.onEmailNotRegistered()
                // Only this branch and the else branch hide loading here; the "false" branch
                // leaves it showing while login continues.
                fragment.hideLoading()
            }
            "false" -> {
                // Missing views give empty strings, so emailLogin still runs, with blank
                // credentials.
                val email =
                    fragment.view?.findViewById<EmailFixEditText>(R.id.et_email)?.text?.toString() ?: ""
                val pwd =
                    fragment.view?.findViewById<PasswordEditText>(R.id.et_pwd)?.text?.toString() ?: ""
                val model = fragment.getViewModel()
                val isFromActivation = fragment.fromPage == FromPage.Activation
                model.emailLogin(email, pwd, isFromActivation)
            }
            else -> {
                fragment.hideLoading()
                ToastManager.show(
                    ToastManager.Config(fragment.requireActivity(), 0),
                    getString(R.string.gauth_tutor_connection_unstable)
                )
            }
        }
    }
}
