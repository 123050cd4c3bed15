/*
 * Posts an account operation's outcome to loadingState: the reported result, or false on any error
 * whatever its code.
 */
package com.ss.android.business.account.viewmodel

import com.ss.common.ehiaccount.business.AccountOperationCallback

class SaveProfileCallback(private val viewModel: LoadingViewModel) : AccountOperationCallback {
    override fun onResult(isSuccess: Boolean) {
        viewModel.loadingState.postValue(isSuccess)
    }

    override fun onError(errorCode: Int, errorMsg: String) {
        viewModel.loadingState.postValue(false)
    }
}
