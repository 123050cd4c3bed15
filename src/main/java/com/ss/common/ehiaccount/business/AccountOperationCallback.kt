package com.ss.common.ehiaccount.business

/** The outcome of an account operation such as sending a code: a result, or an error with its code. */
interface AccountOperationCallback {
    fun onResult(isSuccess: Boolean)

    fun onError(errorCode: Int, errorMsg: String)
}
