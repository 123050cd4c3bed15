/*
 * Posts an account operation's outcome to isPhoneValid: the reported result, or false on any error
 * whatever its code.
 */
package com.ss.android.business.account.viewmodel

import com.ss.common.ehiaccount.business.AccountOperationCallback

class BindResultCallback(private val viewModel: AccountInputViewModel) : AccountOperationCallback {
    override fun onResult(isSuccess: Boolean) {
        viewModel.isPhoneValid.postValue(isSuccess)
    }

    override fun onError(errorCode: Int, errorMsg: String) {
        viewModel.isPhoneValid.postValue(false)
    }
}
