package com.ss.android.business.debug

import androidx.appcompat.widget.AppCompatEditText
import logging.Logger2

class EditCountryEnvAction(private val fragment: DebugFragment) : (AppCompatEditText) -> Unit {
    override fun invoke(editText: AppCompatEditText) {
        // The raw text, even empty, is stored unchecked as the country code.
        val countryEnv = editText.text.toString()
        fragment.debugService.countryCode = countryEnv
        Logger2.log("国家码修改成功: $countryEnv")
    }
}
