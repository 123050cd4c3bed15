/*
 * Writes the edit text's content as entered, even when empty, into the debug service's envHeader
 * and logs it.
 */
package com.ss.android.business.debug

import androidx.appcompat.widget.AppCompatEditText
import logging.Logger

class EditNetworkEnvAction(private val fragment: DebugFragment) : (AppCompatEditText) -> Unit {
    override fun invoke(editText: AppCompatEditText) {
        val networkEnv = editText.text.toString()
        fragment.debugService.envHeader = networkEnv
        Logger.log("网络环境变量修改成功: $networkEnv")
    }
}
