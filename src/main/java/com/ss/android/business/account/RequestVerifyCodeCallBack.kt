/*
 * Outcome of sending a verification code: a success flag or a numeric error code.
 */
package com.ss.android.business.account

/**
 *  发送验证码的回调
 */
interface RequestVerifyCodeCallBack {
    fun onSuccess(success: Boolean)
    fun onError(errorCode: Int)
}
