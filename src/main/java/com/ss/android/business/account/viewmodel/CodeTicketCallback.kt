package com.ss.android.business.account.viewmodel

import com.ss.common.ehiaccount.business.LoginResultCallback

class CodeTicketCallback(private val viewModel: ResetPwdVerifyCodeViewModel) : LoginResultCallback {

    override fun onSuccess(codeTicket: String, success: Boolean) {
        // The ticket is stored before ticketResult is posted (even when success is false), so a
        // ticketResult observer finds the ticket already stored.
        viewModel.setCodeTicket(codeTicket)
        viewModel.ticketResult.postValue(success.toString())
    }

    override fun onFailure(errorMsg: String) {
        viewModel.ticketResult.postValue(errorMsg)
    }
}
