package com.ss.android.business.account

/**
 *  重置密码验证码判断回调
 *
 */
interface VerifyResetCodeCallBack {

    /**
     * 验证码判定完成回调
     * @param isValid 验证码是否正确
     */
    fun onSuccess(isValid: Boolean, ticket: String)
    /**
     * Only onSuccess hands over a ticket; onError gives a message alone.
     */
    fun onError(errorMsg: String)
}
