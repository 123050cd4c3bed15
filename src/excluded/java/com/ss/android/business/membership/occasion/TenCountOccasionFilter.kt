/*
 * Matches once today's show count reaches OccasionTaskFactory.COUNT_TEN, provided
 * shouldShowOccasion also agrees.
 */
package com.ss.android.business.membership.occasion

import com.welsato.h.ei_popup_config.proto.PB_EI_POPUP_CONFIG.PopupConfig

// 展示次数阈值校验 filter
class TenCountOccasionFilter(
    private val occasionName: String,
    private val popupConfig: PopupConfig
) : (String) -> Boolean {
    override fun invoke(occasionName: String): Boolean =
        OccasionDataManager.getTodayShowCount() >= OccasionTaskFactory.COUNT_TEN && OccasionTaskFactory.shouldShowOccasion(
            this.occasionName, popupConfig.sceneConfig?.sceneName.orEmpty(), popupConfig
        )
}
