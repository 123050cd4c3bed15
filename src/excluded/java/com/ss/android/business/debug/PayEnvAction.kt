/*
 * Debug action that shows the fragment's loading state, then passes the text typed into the given
 * edit text to DebugFragment.startPayOf and logs it.
 */
package com.ss.android.business.debug

import androidx.appcompat.widget.AppCompatEditText
import logging.Logger

internal class PayEnvAction(private val fragment: DebugFragment) : Function1<AppCompatEditText, Unit> {
    override fun invoke(editText: AppCompatEditText) {
        fragment.showLoading()
        val text = editText.text.toString()
        DebugFragment.startPayOf(fragment, text)
        Logger.logger.log("商品支付 $text")
    }
}
