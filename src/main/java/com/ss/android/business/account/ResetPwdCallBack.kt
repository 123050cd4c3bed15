/*
 * Outcome of a password reset: a validity flag or an error message.
 */
package com.ss.android.business.account

/**
 * 重置密码回调
 *
 */
interface ResetPwdCallBack {
    fun onSuccess(isValid: Boolean)
    fun onError(errorMsg: String)
}
