/*
 * Callback contract for a logout: an error message or plain success.
 */
package com.ss.android.business.account

public interface LogoutCallBack {
    public abstract fun onError(errorMsg: String)

    public abstract fun onSuccess()
}
