/*
 * Turns each user-settings update into CalculatorData, which is first persisted through the photo
 * search service and then pushed to its in-memory holder.
 */
package com.ss.android.business.common

import com.welsato.h.user_settings.proto.PB_IUserSettings
import com.ss.android.infrastructure.settings.bizsetting.BizSetting
import photo.question.CalculatorData

class CalculatorSettingListener(private val photoSearchServiceImpl: PhotoSearchServiceImpl) :
    BizSetting.UserSettingsListener {
    override fun onUserSettingsChanged(bizSetting: PB_IUserSettings.UserSettings) {
        val calculateData =
            CalculatorData(
                bizSetting.calculatorSetting?.showCalculator ?: false,
                bizSetting.calculatorSetting?.url
            )
        photoSearchServiceImpl.saveCalculatorData(calculateData)
        photoSearchServiceImpl.calculatorDataHolder.update(calculateData)
    }
}
