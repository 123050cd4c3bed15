/*
 * Handles the result of a check request: loading is hidden first in both cases, then success runs
 * backCallback if set, and failure shows an unstable-connection toast unless one is already
 * showing.
 */
package com.ss.android.business.reminder

import app.toast.ToastManager
import com.renvenia.android.h.intelligence.R

/**
 * 校验请求结果处理
 */
class ConnectionResultHandler(private val mThis: DDLReminderFragment) : Function1<Boolean, Unit> {
    override fun invoke(isSucceed: Boolean) {
        mThis.hideLoading()
        if (isSucceed) {
            mThis.backCallback?.invoke()
        } else {
            ToastManager.ToastBuilderFactory.create(mThis.activity)
                .showUnlessShowing(
                    mThis.getString(R.string.gauth_tutor_connection_unstable)
                )
        }
    }
}
