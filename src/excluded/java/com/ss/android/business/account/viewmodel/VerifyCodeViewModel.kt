/*
 * Runs the email-code steps of registration and password reset. Each public method calls
 * AccountManager with a callback, and that callback writes the outcome into one of four holders.
 * The view reads these through LiveData-typed getters that return those same holder objects.
 * resetTicket is the only other state, and verifyResetCode fills it.
 */
package com.ss.android.business.account.viewmodel

import androidx.lifecycle.LiveData
import com.ss.android.business.account.AccountManager
import com.ss.android.business.account.RequestVerifyCodeCallBack
import com.ss.android.business.account.VerifyRegisterCodeCallBack
import com.ss.android.business.account.VerifyResetCodeCallBack
import f.p.q_2
import f.p.y
import kotlin.reflect.jvm.internal.impl.types.a
import kotlin.reflect.jvm.internal.impl.types.b
import lib.platform.base.account.sign.AccountSdkHolder
import lib.platform.base.account.sign.SignInfo

/**
 *  获取邮箱验证码页面的ViewModel
 */
class VerifyCodeViewModel : y() {
    /**
     * Carries every outcome of verifyRegisterCode as text: "false" for a wrong code, the check-in
     * result's string on success, or the error message.
     */
    val registerError = q_2<String>()
    val resetResult = q_2<String>()

    val registerSuccess = q_2<Boolean>()
    val resetSuccess = q_2<Boolean>()

    /**
     * Stays empty until verifyResetCode gets a success callback; an error callback leaves any
     * earlier ticket in place.
     */
    var resetTicket = ""

    val registerErrorLiveData: LiveData<String>
        get() = registerError

    val resetResultLiveData: LiveData<String>
        get() = resetResult

    val registerSuccessLiveData: LiveData<Boolean>
        get() = registerSuccess

    val resetSuccessLiveData: LiveData<Boolean>
        get() = resetSuccess

    fun register(email: String, pwd: String) {
        AccountManager.sendRegisterVerifyCode(email, pwd, object: RequestVerifyCodeCallBack {
            override fun onSuccess(success: Boolean) {
                registerSuccess.a(success)
            }

            override fun onError(errorCode : Int) {
                // The error code is dropped, so observers see the same false as an unsuccessful
                // send.
                registerSuccess.a(false)
            }
        }, "")
    }

    fun verifyRegisterCode(email: String, mailCode: String) {
        AccountManager.verifyRegisterCode(email, mailCode, object : VerifyRegisterCodeCallBack {
            override fun onSuccess(isValid: Boolean) {
                if (isValid != true) {
                    registerError.a(isValid.toString())
                } else {
                    // 验证码正确后记录签名信息，再上报签到并刷新用户信息
                    a().b {
                        AccountSdkHolder.sdk.setSignInfoRecorder(SignInfo.Recorder(email))
                        registerError.a(AccountManager.checkInAndUpdateUserInfo().toString())
                    }
                }
            }

            override fun onError(errorMsg: String) {
                registerError.a(errorMsg)
            }
        })
    }

    fun requestResetCode(email: String) {
        AccountManager.sendEmailVerifyCode(email, "", "", object : RequestVerifyCodeCallBack {
            override fun onSuccess(success: Boolean) {
                resetSuccess.a(success)
            }

            override fun onError(errorCode : Int) {
                resetSuccess.a(false)
            }
        })
    }

    fun verifyResetCode(email: String, mailCode: String) {
        AccountManager.verifyResetCode(email, mailCode, object : VerifyResetCodeCallBack {
            override fun onSuccess(isValid: Boolean, ticket: String) {
                // Stored whether or not the code was valid, and before resetResult changes, so the
                // ticket is already set when that change is made.
                resetTicket = ticket
                resetResult.a(isValid.toString())
            }

            override fun onError(errorMsg: String) {
                resetResult.a(errorMsg)
            }
        })
    }
}
