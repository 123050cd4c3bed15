/*
 * Supplies the daily cap on popup attempts, read again from the common settings on every call.
 */
package com.pribelor.business.drabetia.rate

import com.ss.android.infrastructure.settings.SettingManagerDelegator

/** 单日最大弹出次数 provider。 */
internal object DrabeTiaRateMaxAttemptPerDayProvider : () -> Int {
    override fun invoke(): Int =
        SettingManagerDelegator.commonSetting().drabeTiaRateMaxAttemptPerDay
}
