/*
 * Result of an email availability check: a validity flag or an error message.
 */
package com.ss.android.business.account

/**
 *  邮箱是否可用的回调
 */
interface CheckEmailAvailableCallBack {

    /**
     * 邮箱是否可用
     */
    fun onSuccess(isValid: Boolean)
    fun onError(errorMsg: String)
}
