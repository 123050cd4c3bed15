/*
 * Bridges a BooleanCallback into a suspended coroutine by resuming it with null on success, or
 * with an error message otherwise.
 */
package com.ss.android.business.account.viewmodel

import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.getString
import com.ss.common.ehiaccount.business.BooleanCallback
import kotlin.coroutines.Continuation

/**
 *
 * 用于发送邮箱外部回调实现
 */
class SchoolEmailCallback(private val continuation: Continuation<String?>) :
    BooleanCallback {

    override fun onResult(succ: Boolean) {
        // A false result resumes with the connection-unstable string, so callers treat any
        // non-null value as failure.
        continuation.resumeWith(Result.success(if (succ) null else getString(R.string.gauth_tutor_connection_unstable)))
    }

    override fun onError(errorCode: Int, errorMsg: String) {
        // Errors also resume normally and never throw; only the message is passed on.
        continuation.resumeWith(Result.success(errorMsg))
    }
}
