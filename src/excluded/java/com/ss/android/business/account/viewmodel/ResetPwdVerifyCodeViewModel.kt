package com.ss.android.business.account.viewmodel

import androidx.lifecycle.LiveData
import app.core.business.service.common.AccountServiceHolder
import app.core.business.service.common.SignInfoRecorder
import app.core.common.account.callback.AccountResultCallback
import app.core.common.account.callback.CodeTicketCallback
import app.core.common.account.callback.VerifyCodeCallback
import com.ss.common.ehiaccount.business.AccountManager
import e.o.i0
import e.o.x
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ResetPwdVerifyCodeViewModel : i0() {
    val ticketResult = x<String>()
    /**
     * Holds the ticket from the last verifyCodeForTicket callback. It stays empty until then.
     */
    private var codeTicket = ""
    val verifyResult = x<String>()
    val sendCodeResult = x<Boolean>()
    val resetResult = x<Boolean>()
    val verifyLiveData: LiveData<String>
        get() = verifyResult
    val sendCodeLiveData: LiveData<Boolean>
        get() = sendCodeResult
    val resetLiveData: LiveData<Boolean>
        get() = resetResult
    val ticketLiveData: LiveData<String>
        get() = ticketResult
    fun resetPassword(email: String, pwd: String) {
        // Every error is reported as false, and errorCode and errorMsg are dropped.
        AccountManager.resetPassword(email, pwd, object : AccountResultCallback {
            override fun onSuccess(isSuc: Boolean) {
                resetResult.a(isSuc)
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                resetResult.a(false)
            }

        }, "")
    }
    fun sendVerifyCode(email: String) {
        AccountManager.sendVerifyCode(email, object : AccountResultCallback {
            override fun onSuccess(isSuc: Boolean) {
                sendCodeResult.a(isSuc)
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                sendCodeResult.a(false)
            }

        })
    }
    /**
     * verifyResult carries "false" for a rejected code, the login result as a string on success,
     * or the raw error message.
     */
    fun verifyRegisterCode(email: String, mailCode: String) {
        AccountManager.verifyRegisterCode(email, mailCode, object : VerifyCodeCallback {
            override fun onSuccess(isSuc: Boolean) {
                if (!isSuc) {
                    verifyResult.a(isSuc.toString())
                } else {
                    // This MainScope is never cancelled, so login can finish after the view model
                    // is gone.
                    MainScope().launch {
                        // The email recorder is set before login() is called.
                        AccountServiceHolder.accountService.setSignInfoRecorder(SignInfoRecorder.EmailRecorder(email))
                        val loginResult = AccountManager.login()
                        verifyResult.a(loginResult.toString())
                    }
                }
            }

            override fun onFailure(errorMsg: String) {
                verifyResult.a(errorMsg)
            }
        })
    }
    fun setCodeTicket(ticket: String) {
        codeTicket = ticket
    }
    fun verifyCodeForTicket(email: String, mailCode: String) {
        AccountManager.verifyEmailCode(email, mailCode, object : CodeTicketCallback {
            override fun onSuccess(isSuc: Boolean, ticket: String) {
                // The ticket is stored even when isSuc is false.
                setCodeTicket(ticket)
                ticketResult.a(isSuc.toString())
            }

            override fun onFailure(errorMsg: String) {
                ticketResult.a(errorMsg)
            }

        })
    }
}
