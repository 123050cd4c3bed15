/*
 * Provides a settings fetch adapter that reports itself disabled and answers every fetch at once
 * with a failure, without fetching anything.
 */
package com.bytedance.lynx.service.adapter.global.settings

import androidx.annotation.Keep
import com.bytedance.lynx.service.model.LynxServiceConfig
import com.bytedance.lynx.service.settings.SettingsFetchAdapter
import com.zenlafen.base.log.LynxLog
import functions.Callback6

@Keep
object LynxSettingsDownloaderAdapter : SettingsFetchAdapter {
    override fun fetchSettings(callback: Callback6<Boolean?, String?, Int?, String?, String?, Long?, Unit>) {
        val msg = "Lynx settings fetch disabled in this global adapter."
        LynxLog.c(4, "LynxSettingsDownloaderAdapter", msg)
        // The callback runs synchronously on the caller's thread with false, the logged message,
        // zeros and nulls.
        callback.invoke(false, msg, 0, null, null, 0)
    }

    override fun initLynxSettingsDownloaderAdapter(lynxServiceConfig: LynxServiceConfig) = Unit

    override fun enabled() = false
}
