/*
 * Result callbacks for a logout: onSuccess, or onError with a possibly null message.
 */
package com.ss.android.service.account

interface LogoutCallBack {
    fun onSuccess()
    fun onError(errorMsg: String?)
}
