/*
 * Handles a boolean sign-in outcome, first recording a login-success tracking event for every
 * value, null included. True sends existing users to onLoginSuccess and new users to profile
 * creation. False posts an ActivationEvent and opens the activation page. Null does nothing
 * further.
 */
package com.ss.android.business.account.signinup.signin

import androidx.lifecycle.Observer
import com.ss.android.business.account.page.CreateProfileActivity
import com.ss.common.ehiaccount.provider.AccountProvider
import event.ActivationEvent
import flutter.service.FlutterServiceDelegate
import org.greenrobot.eventbus.EventBus

class SignInResultObserver(
    private val fragment: SignInFragment,
    private val params: Map<String, java.io.Serializable>
): Observer<Boolean?> {
    override fun onChanged(it: Boolean?) {
        val success = it
        fragment.tracker?.trackLoginSuccess(fragment.getViewModel().loginType, params)
        when (success) {
            true -> {
                val currentUser = AccountProvider.getCurrentUser()
                // A missing current user counts as not new, so the flow ends in onLoginSuccess.
                val isNewUser = currentUser?.isNewUser ?: false
                if (!isNewUser) {
                    fragment.onLoginSuccess()
                } else {
                    CreateProfileActivity.start(fragment.activity)
                }
            }

            false -> {
                EventBus.getDefault().post(ActivationEvent())
                FlutterServiceDelegate.goToActivationPage(fragment.requireActivity())
            }

            null -> {}
        }
    }
}
