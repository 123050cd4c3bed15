/*
 * Outcome of refreshing user data: plain success or an error message.
 */
package com.ss.android.business.account

/**
 * 请求用户数据的回调
 *
 */
interface UpdateUserInfoCallBack {
    fun onSuccess()
    fun onError(errorMsg: String)
}
