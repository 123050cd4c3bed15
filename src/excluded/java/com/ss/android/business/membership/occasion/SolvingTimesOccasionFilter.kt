/*
 * Matches only when today's use count is exactly one, then defers to shouldShowOccasion for the
 * configured occasion and scene.
 */
package com.ss.android.business.membership.occasion

import com.welsato.h.ei_popup_config.proto.PB_EI_POPUP_CONFIG.PopupConfig
import com.ss.android.common.utility.utils.TimeCompareHelper

// 解答次数校验 filter
class SolvingTimesOccasionFilter(
    private val occasionName: String,
    private val popupConfig: PopupConfig
) : (String) -> Boolean {
    override fun invoke(occasionName: String): Boolean {
        // A stored count from an earlier day is stale and counts as zero. For example, one use
        // recorded yesterday gives 0 here, so the filter returns false.
        val currentUseCount = if (TimeCompareHelper.isSameDay(System.currentTimeMillis(), OccasionUsageStore.lastUseTime)) {
            OccasionUsageStore.todayUseCount
        } else {
            0L
        }
        // 要触发今日第一次
        if (currentUseCount == 1L) {
            return OccasionTaskFactory.shouldShowOccasion(
                this.occasionName, popupConfig.sceneConfig?.sceneName.orEmpty(), popupConfig
            )
        }
        // Zero uses, or two or more, never match.
        return false
    }
}
