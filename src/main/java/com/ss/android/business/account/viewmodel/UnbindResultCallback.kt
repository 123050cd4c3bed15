/*
 * Posts an account operation's outcome to isCodeValid: the reported result, or false on any error
 * whatever its code.
 */
package com.ss.android.business.account.viewmodel

import com.ss.common.ehiaccount.business.AccountOperationCallback

class UnbindResultCallback(private val viewModel: AccountInputViewModel) : AccountOperationCallback {
    override fun onResult(isSuccess: Boolean) {
        viewModel.isCodeValid.postValue(isSuccess)
    }

    override fun onError(errorCode: Int, errorMsg: String) {
        viewModel.isCodeValid.postValue(false)
    }
}
