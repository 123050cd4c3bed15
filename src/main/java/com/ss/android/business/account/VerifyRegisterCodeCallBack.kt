/*
 * Outcome of checking a registration code: a validity flag or an error message.
 */
package com.ss.android.business.account

/**
 *  注册验证码判断回调
 *
 */
interface VerifyRegisterCodeCallBack {
    /**
     * 验证码是否正确
     */
    fun onSuccess(isValid: Boolean)
    fun onError(errorMsg: String)
}
