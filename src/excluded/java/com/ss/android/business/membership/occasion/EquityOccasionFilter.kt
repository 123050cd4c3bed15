/*
 * Matches only when no advanced-model trial remains. It then defers to
 * OccasionTaskFactory.shouldShowOccasion with the configured occasion, the scene name and the
 * popup config. A config without a scene passes an empty name.
 */
package com.ss.android.business.membership.occasion

import com.welsato.h.ei_popup_config.proto.PB_EI_POPUP_CONFIG.PopupConfig
import com.ss.common.ehiaccount.provider.EquityProvider

// 权益状态校验 filter
class EquityOccasionFilter(
    private val occasionName: String,
    private val popupConfig: PopupConfig
) : (String) -> Boolean {
    override fun invoke(occasionName: String): Boolean {
        // 仍有剩余试用次数时不命中
        if (EquityProvider.getRemainAdvanceModelTrial() != 0) {
            return false
        }
        return OccasionTaskFactory.shouldShowOccasion(
            this.occasionName, popupConfig.sceneConfig?.sceneName.orEmpty(), popupConfig
        )
    }
}
