/*
 * Supplies the minimum stay time in milliseconds, read again from the common settings on every
 * call.
 */
package com.pribelor.business.drabetia.rate

import com.ss.android.infrastructure.settings.SettingManagerDelegator

/** 至少停留 ms 闸门阈值 provider。 */
internal object DrabeTiaRateMinStayMsProvider : () -> Long {
    override fun invoke(): Long =
        SettingManagerDelegator.commonSetting().drabeTiaRateMinStayMs
}
