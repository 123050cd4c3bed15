/*
 * Writes the edit text's content as entered, even when empty, into the debug service's countryCode
 * and logs it.
 */
package com.ss.android.business.debug

import androidx.appcompat.widget.AppCompatEditText
import logging.Logger

class EditCountryEnvAction(private val fragment: DebugFragment) : (AppCompatEditText) -> Unit {
    override fun invoke(editText: AppCompatEditText) {
        val countryEnv = editText.text.toString()
        fragment.debugService.countryCode = countryEnv
        Logger.log("国家码修改成功: $countryEnv")
    }
}
