package com.ss.android.business.points.dialog

import androidx.lifecycle.Observer
import app.toast.ToastManager
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.loading.GlobalLoadingHelper

/**
 * Shows the outcome of an ad-count check of [dialog]: -1 no ad views left, -2 the request failed.
 * 0 is the reset before each check and shows nothing.
 */
class ResultCodeObserver(private val dialog: CoinsNotEnoughDialog) : Observer<Int> {
    override fun onChanged(value: Int) {
        if (value >= 0) return
        GlobalLoadingHelper.cancelLoading()
        val message = if (value == -1) R.string.watch_ads_no_chance else R.string.watch_ads_check_failed
        ToastManager.show(ToastManager.Config(dialog.activity), dialog.getString(message))
    }
}
