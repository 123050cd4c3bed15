/*
 * Starts Facebook sign-in when clicked. It shows third-party loading, sets facebookLoginStarted,
 * and runs AccountManager.facebookLogin in the view model's scope on ThreadManager's dispatcher.
 * On success it sets the platform and posts true to loginResult; errors go to
 * handlerThirdSignInError. Tracking runs right after the launch, without waiting for the result.
 */
package com.ss.android.business.account.signinup.signup

import android.view.View
import com.ss.android.business.account.signinup.signin.LoadingType
import com.ss.common.ehiaccount.business.AccountManager
import com.ss.android.common.utility.utils.ThreadManager
import com.ss.android.common.utility.extension.launchCoroutine
import androidx.lifecycle.viewModelScope

class FacebookLoginClickListener(private val fragment: SignUpFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showLoading(LoadingType.Third)
        fragment.facebookLoginStarted = true
        val model = fragment.getViewModel()
        model.viewModelScope.launchCoroutine(ThreadManager.dispatcher()) {
            AccountManager.facebookLogin({
                model.run {
                    thirdPartyPlatform = "facebook"
                    // postValue rather than setValue, since this callback runs inside the
                    // coroutine launched on ThreadManager's dispatcher.
                    loginResult.postValue(true)
                }
            }) { user, errorMessage ->
                model.run {
                    thirdPartyPlatform = "facebook"
                    handlerThirdSignInError(user, errorMessage)
                }
            }
        }
        fragment.tracker?.trackAccountChoose(
            "facebook",
            "sign_up"
        )
    }
}
