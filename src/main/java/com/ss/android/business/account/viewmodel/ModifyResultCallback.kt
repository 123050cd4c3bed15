/*
 * Posts to hint as text: "true" or "false" on a result, or the error message on failure.
 */
package com.ss.android.business.account.viewmodel

import com.ss.common.ehiaccount.business.SimpleLoginCallback

class ModifyResultCallback(
    private val viewModel: ToggleTextViewModel
) : SimpleLoginCallback {

    override fun onResult(isSuccess: Boolean) {
        viewModel.hint.postValue(isSuccess.toString())
    }

    override fun onFailure(errorMsg: String) {
        viewModel.hint.postValue(errorMsg)
    }
}
