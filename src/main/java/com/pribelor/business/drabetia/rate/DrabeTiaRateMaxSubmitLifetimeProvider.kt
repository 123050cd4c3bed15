/*
 * Supplies the lifetime cap on feedback submissions, read again from the common settings on every
 * call.
 */
package com.pribelor.business.drabetia.rate

import com.ss.android.infrastructure.settings.SettingManagerDelegator

/** 终身最大提交次数 provider。 */
internal object DrabeTiaRateMaxSubmitLifetimeProvider : () -> Int {
    override fun invoke(): Int =
        SettingManagerDelegator.commonSetting().drabeTiaRateMaxSubmitLifetime
}
