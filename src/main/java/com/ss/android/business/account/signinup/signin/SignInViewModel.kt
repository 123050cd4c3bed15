/*
 * Holds sign-in state and starts e-mail, Google and Facebook logins through AccountManager, using
 * callback objects that write back into this model. Error paths set errorMessage and errorDetail
 * before posting a result, so observers read values that match that result.
 */
package com.ss.android.business.account.signinup.signin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.sdk.account.user.IBDAccountUserEntity
import com.ss.android.business.account.signinup.SignInUpViewModel
import com.ss.android.common.utility.extension.launchWithContext
import com.ss.common.ehiaccount.business.AccountManager
import com.ss.common.ehiaccount.business.ApiErrorHelper
import kotlinx.coroutines.Dispatchers

class SignInViewModel : ViewModel() {

    /**
     * Gets true from EmailLoginSuccessAction or from a 1075 error that passes the registration
     * check, and false from every other handlerSignInError path.
     */
    val signInResult = MutableLiveData<Boolean>()

    /**
     * Carries "true", "false" or the message "Not registered yet", so observers must compare
     * strings, not Booleans.
     */
    val thirdSignInResult = MutableLiveData<String>()

    val toastMessage = MutableLiveData<String>()

    val showInvitation = MutableLiveData<Boolean>()

    var errorMessage: String = ""

    var errorDetail: String? = null

    /**
     * Set to "email", "google" or "facebook" by the login paths and callbacks before they post
     * results.
     */
    var loginType: String = ""

    /** Signs in with e-mail and password (the activation page's invitation check is not in the build). */
    fun emailLogin(email: String, password: String, isFromActivation: Boolean) {
        loginType = "email"
        AccountManager.emailLogin(email, password, success = EmailLoginSuccessAction(email, this), error = EmailLoginErrorHandler(this))
    }

    fun googleLogin() = AccountManager.googleLogin(GoogleLoginSetupAction(this), GoogleLoginErrorHandler(this))

    fun facebookLogin() = AccountManager.facebookLogin(FacebookLoginSetupAction(this), FacebookLoginErrorHandler(this))

    fun handlerSignInError(
        userInfo: IBDAccountUserEntity?,
        model: ApiErrorHelper.ApiError
    ) {
        // On the e-mail path errorMessage holds the numeric code as text, for example "1075", not
        // a readable message.
        errorMessage = model.code.toString()
        errorDetail = model.logId
        // Code 1075 does not fail at once: isRegistered checks the error's token. A false answer
        // posts false, while a true answer runs extraLoginAction on the user entity and posts
        // true. Any other code posts false straight away.
        when (model.code) {
            // For this code, check the registration before finishing the login
            1075 -> {
                viewModelScope.launchWithContext(Dispatchers.Main) {
                    val flag = SignInUpViewModel.isRegistered(ApiErrorHelper.getToken(model))
                    if (!flag) {
                        signInResult.postValue(false)
                        return@launchWithContext
                    }
                    AccountManager.extraLoginAction(userInfo)
                    signInResult.postValue(true)
                }
            }
            else -> {
                signInResult.postValue(false)
            }
        }
    }

    fun handlerThirdSignInError(
        userInfo: IBDAccountUserEntity?,
        model: ApiErrorHelper.ApiError
    ) {
        // Unlike the e-mail path, errorMessage here is the readable message, and its exact text
        // decides the first branch.
        errorMessage = ApiErrorHelper.toMessage(model)
        errorDetail = model.logId
        when (errorMessage) {
            "Not registered yet" -> {
                thirdSignInResult.postValue(errorMessage)
            }
            else -> {
                // Otherwise the same 1075 rule as handlerSignInError applies, with "true" and
                // "false" strings in place of Booleans.
                when (model.code) {
                    // For this code, check the registration before finishing the login
                    1075 -> {
                        viewModelScope.launchWithContext(Dispatchers.Main) {
                            val flag =
                                SignInUpViewModel.isRegistered(ApiErrorHelper.getToken(model))
                            if (!flag) {
                                thirdSignInResult.postValue("false")
                                return@launchWithContext
                            }
                            AccountManager.extraLoginAction(userInfo)
                            thirdSignInResult.postValue("true")
                        }
                    }
                    else -> {
                        thirdSignInResult.postValue("false")
                    }
                }
            }
        }
    }

}
