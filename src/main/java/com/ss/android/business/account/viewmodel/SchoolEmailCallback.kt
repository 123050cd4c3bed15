package com.ss.android.business.account.viewmodel

import com.ss.common.ehiaccount.business.BooleanCallback
import kotlin.coroutines.Continuation

/**
 *
 * 用于发送邮箱外部回调实现
 */
class SchoolEmailCallback(private val continuation: Continuation<String?>) :
    BooleanCallback {

    override fun onResult(succ: Boolean) {
        continuation.resumeWith(Result.success(null))
    }

    override fun onError(errorCode: Int, errorMsg: String) {
        continuation.resumeWith(Result.success(errorMsg))
    }
}
