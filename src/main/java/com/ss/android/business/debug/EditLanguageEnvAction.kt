/*
 * Writes the edit text's content as entered, even when empty, into the debug service's languageTag
 * and logs it.
 */
package com.ss.android.business.debug

import androidx.appcompat.widget.AppCompatEditText
import logging.Logger

class EditLanguageEnvAction(private val fragment: DebugFragment) : (AppCompatEditText) -> Unit {
    override fun invoke(editText: AppCompatEditText) {
        val languageEnv = editText.text.toString()
        fragment.debugService.languageTag = languageEnv
        Logger.log("网络请求语言修改成功: $languageEnv")
    }
}
