/*
 * Holds sign-up state: the observable loginResult and signUpState, plus the last error text, log
 * id and third-party platform. handlerThirdSignInError turns a third-party error into a
 * loginResult value; code 1075 starts an async token check that can still complete the login.
 */
package com.ss.android.business.account.signinup.signup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.sdk.account.user.IBDAccountUserEntity
import com.ss.android.business.account.signinup.SignInUpViewModel
import com.ss.android.common.utility.extension.launchCoroutine
import com.ss.common.ehiaccount.business.AccountManager
import com.ss.common.ehiaccount.business.ApiErrorHelper
import kotlinx.coroutines.Dispatchers
import app.result.LoadResult

class SignUpViewModel : ViewModel() {
    var lastErrorTip = ""
    var lastErrorMsg: String? = null
    val loginResult = MutableLiveData<Boolean>()
    val signUpState = MutableLiveData<LoadResult>()
    /**
     * Set by the social login listeners before they post a result or report an error.
     */
    var thirdPartyPlatform: String = ""


    fun handlerThirdSignInError(
        user: IBDAccountUserEntity?,
        errorMessage: ApiErrorHelper.ApiError
    ) {
        // lastErrorTip holds the readable message, while lastErrorMsg receives the log id, not the
        // message text.
        lastErrorTip = ApiErrorHelper.toMessage(errorMessage)
        val errorCode = errorMessage.code
        val logId = errorMessage.logId
        lastErrorMsg = logId
        // Only error code 1075 is retried by checking the token; any other code fails the login
        if (errorCode != 1075) {
            loginResult.postValue(false)
            return
        } else {
            // For code 1075 the result is posted later from this coroutine, after the method has
            // returned.
            viewModelScope.launchCoroutine(Dispatchers.Main) {
                val userToken = ApiErrorHelper.getToken(errorMessage)
                val result = SignInUpViewModel.checkToken(userToken)
                if (!result) {
                    loginResult.postValue(false)
                } else {
                    // extraLoginAction runs before true is posted.
                    AccountManager.extraLoginAction(user)
                    loginResult.postValue(true)
                }
            }
        }
    }

    companion object
}
