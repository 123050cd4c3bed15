package com.ss.android.consent

import com.ss.android.common.utility.extension.resumeIfActive
import app.consent.ConsentCallback
import kotlinx.coroutines.CancellableContinuation
import logging.Logger

/**
 * 隐私更新相关
 */
class ConsentUpdateCallback(
        private val action: String,
        private val continuation: CancellableContinuation<Unit>
) : ConsentCallback {
    override fun onSuccess(code: Int, statusMsg: String) {
        Logger.i(PNSConsentManager.TAG, "[updateConsentStatus] onSuccess when $action")
        resumeIfActive(Unit, continuation)
    }

    /**
     * Failure also resumes with Unit, so the waiting coroutine goes on the same way after either
     * result; only the log line differs.
     */
    override fun onFailure(code: Int, errorMsg: String) {
        Logger.e(PNSConsentManager.TAG, "[updateConsentStatus] onFailure when $action $code $errorMsg")
        resumeIfActive(Unit, continuation)
    }
}
