/*
 * Reads a number from the edit text, converts it with TimeTickHelper and adds the result to the
 * current server time. It then clears the field and shows the new server time as its hint.
 */
package com.ss.android.business.debug

import androidx.appcompat.widget.AppCompatEditText
import com.ss.android.common.utility.utils.TimeTickHelper
import logging.Logger

object EditTimeEnvAction : (AppCompatEditText) -> Unit {
    override fun invoke(editText: AppCompatEditText) {
        // 获取输入的校时
        val calibrateTime = editText.text.toString()
        val timeTickHelper = TimeTickHelper

        // 首先获取之前的时间
        val preTime = timeTickHelper.getServerTime()

        // 时间戳转换
        val interval = timeTickHelper.convertTimestamp(calibrateTime.toLongOrNull() ?: 0L)

        // 重新赋值
        timeTickHelper.setServerTime(preTime + interval)
        editText.setText("")
        editText.hint = timeTickHelper.getServerTime().toString()
        Logger.log("服务器时间修改成功")
    }
}
