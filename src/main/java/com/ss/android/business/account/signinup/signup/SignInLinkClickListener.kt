/*
 * Sign-up page link handler: it logs login_start, deferred, only when a tracker exists, and always
 * sets the shared SignInUpViewModel's currentPage to 0.
 */
package com.ss.android.business.account.signinup.signup

import android.view.View
import com.ss.android.business.account.signinup.SignInUpViewModel
import com.ss.android.business.account.utils.ActionHandler
import com.ss.commonbusiness.context.track.EventTracker

class SignInLinkClickListener(private val fragment: SignUpFragment) : ActionHandler() {

    override fun onClick(widget: View) {
        fragment.tracker?.let {
            EventTracker.logEvent("login_start", it.logger, immediately = false)
        }
        (fragment.signInUpViewModelLazy.value as SignInUpViewModel).currentPage.postValue(0)
    }
}
