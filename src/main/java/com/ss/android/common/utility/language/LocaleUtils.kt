/*
 * Reads a Locale's country through LocaleEntry, logging and returning null when that call throws
 * an Exception.
 */
package com.ss.android.common.utility.language

import com.bytedance.bpea.tt.entry.api.device.info.LocaleEntry
import logging.Logger
import java.util.Locale

object LocaleUtils {
    @JvmStatic
    fun getSafeCountry(locale: Locale): String? {
        return try {
            LocaleEntry.getCountry(locale)
        } catch (e: Exception) {
            Logger.e("LanguageSwitchManager", "getSafeCountry", e)
            null
        }
    }
}
