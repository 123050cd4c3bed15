/*
 * Runnable that ends the search screen after a successful submission.
 */
package com.pribelor.business.reading.search

import android.app.Activity
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.getStringRes
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import app.toast.ToastManager

class ReadingSearchFinishRunnable(activity: ReadingSearchActivity) : Runnable {
    private val a: Activity = activity

    override fun run() {
        // The loading overlay is dismissed before the activity finishes, and a success toast
        // follows.
        GlobalLoadingHelper.cancelLoading()
        a.finish()
        ToastManager.showPositive(
            ToastManager.ToastBuilderFactory.create(),
            getStringRes(R.string.searching_feedback_succeed_toast)
        )
    }
}
