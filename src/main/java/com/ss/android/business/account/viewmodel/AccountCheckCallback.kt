/*
 * Sets isVisible from an account check. It posts the reported result on success, and on error
 * posts true only for code 1206.
 */
package com.ss.android.business.account.viewmodel

import com.ss.common.ehiaccount.business.AccountOperationCallback

class AccountCheckCallback(private val viewModel: ToggleTextViewModel) : AccountOperationCallback {

    override fun onResult(isSuccess: Boolean) {
        viewModel.isVisible.postValue(isSuccess)
    }

    override fun onError(errorCode: Int, errorMsg: String) {
        viewModel.isVisible.postValue(errorCode == 1206)
    }
}
