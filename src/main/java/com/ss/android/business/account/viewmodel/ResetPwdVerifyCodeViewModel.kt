/*
 * Backs the password-reset verification screens. Each method calls AccountManager and posts the
 * outcome to a MutableLiveData, and a matching LiveData getter exposes it read-only. resetPassword
 * sends whatever codeTicket holds when it is called, so setCodeTicket must run before it.
 * verifyResult gets strings from VerifyRegisterCodeCallback.
 */
package com.ss.android.business.account.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ss.android.service.account.AccountServiceProxy
import com.ss.android.service.account.SignInInfo
import com.ss.common.ehiaccount.business.AccountManager
import com.ss.common.ehiaccount.business.AccountOperationCallback
import com.ss.common.ehiaccount.business.ResultCallback
import com.ss.common.ehiaccount.business.TokenResultCallback
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ResetPwdVerifyCodeViewModel : ViewModel() {
    val ticketResult = MutableLiveData<String>()
    @JvmField
    var codeTicket = ""
    val verifyResult = MutableLiveData<String>()
    val sendCodeResult = MutableLiveData<Boolean>()
    val resetResult = MutableLiveData<Boolean>()
    val verifyLiveData: LiveData<String>
        get() = verifyResult
    val sendCodeLiveData: LiveData<Boolean>
        get() = sendCodeResult
    val resetLiveData: LiveData<Boolean>
        get() = resetResult
    val ticketLiveData: LiveData<String>
        get() = ticketResult
    fun resetPassword(email: String, pwd: String) {
        // Every error is reported as false, and errorMsg is dropped.
        AccountManager.resetPassword(email, pwd, object : ResultCallback {
            override fun onSuccess() {
                resetResult.postValue(true)
            }

            override fun onFailure(errorMsg: String) {
                resetResult.postValue(false)
            }

        }, codeTicket)
    }
    fun sendVerifyCode(email: String) {
        AccountManager.sendPasswordResetCode(email, object : AccountOperationCallback {
            override fun onResult(isSuccess: Boolean) {
                // postValue lets these callbacks deliver from any thread.
                sendCodeResult.postValue(isSuccess)
            }

            // Both errorCode and errorMsg are dropped, so an error looks the same as an
            // unsuccessful onResult.
            override fun onError(errorCode: Int, errorMsg: String) {
                sendCodeResult.postValue(false)
            }

        })
    }
    fun verifyRegisterCode(email: String, mailCode: String) {
        // The email is passed so the callback can store it as sign-in info on success.
        AccountManager.verifyRegisterCode(email, mailCode, VerifyRegisterCodeCallback(this, email))
    }
    fun setCodeTicket(ticket: String) {
        codeTicket = ticket
    }
    fun verifyCodeForTicket(email: String, mailCode: String) {
        AccountManager.verifyEmailCode(email, mailCode, CodeTicketCallback(this))
    }
}

/**
 * The sign-up code check's outcome for [ResetPwdVerifyCodeViewModel.verifyResult].
 */
class VerifyRegisterCodeCallback(private val viewModel: ResetPwdVerifyCodeViewModel, private val email: String) :
    TokenResultCallback {
    override fun onResult(isSuc: Boolean) {
        if (!isSuc) {
            // On failure this posts the text false.
            viewModel.verifyResult.postValue(isSuc.toString())
        } else {
            // On success a new MainScope coroutine stores the email as sign-in info before
            // check-in. It then posts the check-in result's string form.
            MainScope().launch {
                AccountServiceProxy.signInfoRecorder = SignInInfo.EmailSignInInfo(email)
                val loginResult = AccountManager.checkInAndUpdateUserInfo()
                viewModel.verifyResult.postValue(loginResult.toString())
            }
        }
    }

    override fun onFailure(errorMsg: String) {
        // The error text shares verifyResult with the result strings, so observers can tell them
        // apart only by content.
        viewModel.verifyResult.postValue(errorMsg)
    }
}
