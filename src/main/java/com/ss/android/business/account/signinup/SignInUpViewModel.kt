package com.ss.android.business.account.signinup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by the sign-in and sign-up pages of [SignInUpFragment]: which page shows (0 sign-in,
 * 1 sign-up) and the e-mail typed on one page for the other.
 */
class SignInUpViewModel : ViewModel() {

    val currentPage = MutableLiveData<Int>()

    var email: String? = null

    companion object {
        /**
         * A sign-in answered with code 1075 (the account awaits deletion) carries the account's
         * cancel token: the account is still registered while it has one.
         */
        fun isRegistered(token: String?): Boolean = !token.isNullOrEmpty()

        fun checkToken(token: String?): Boolean = isRegistered(token)
    }
}
