/*
 * Writes the edit text's content as entered into the debug service's webInjectUrl and logs it.
 */
package com.ss.android.business.debug

import androidx.appcompat.widget.AppCompatEditText
import logging.Logger

class EditWebUrlItemAction(private val fragment: DebugFragment) : (AppCompatEditText) -> Unit {
    override fun invoke(editText: AppCompatEditText) {
        val weburl = editText.text.toString()
        fragment.debugService.webInjectUrl = weburl
        Logger.log("weburl: $weburl")
    }
}
