/*
 * Starts Google sign-in on click, like the Facebook listener but calling googleLogin directly,
 * with no coroutine and no started flag. Before success posts true or an error goes to
 * handlerThirdSignInError, thirdPartyPlatform is set to google.
 */
package com.ss.android.business.account.signinup.signup

import android.view.View
import com.ss.android.business.account.signinup.signin.LoadingType
import com.ss.common.ehiaccount.business.AccountManager

class GoogleLoginClickListener(private val fragment: SignUpFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showLoading(LoadingType.Third)
        val model = fragment.getViewModel()
        AccountManager.googleLogin({
            model.run {
                thirdPartyPlatform = "google"
                loginResult.postValue(true)
            }
        }) { user, it ->
            model.run {
                thirdPartyPlatform = "google"
                handlerThirdSignInError(user, it)
            }
        }
        fragment.tracker?.trackAccountChoose(
            "google",
            "sign_up"
        )
    }
}
