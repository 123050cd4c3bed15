package com.ss.android.business.account.viewmodel

import com.ss.common.ehiaccount.business.LoginResultCallback

class CodeTicketCallback(private val viewModel: AccountInputViewModel) : LoginResultCallback {

    override fun onSuccess(codeTicket: String, success: Boolean) {
        // countryCode is set before verifyCode is posted, so a verifyCode observer finds the
        // ticket already stored.
        viewModel.countryCode = codeTicket
        viewModel.verifyCode.postValue(success.toString())
    }

    override fun onFailure(errorMsg: String) {
        viewModel.verifyCode.postValue(errorMsg)
    }
}
