/*
 * Predicate that ignores its argument and gates an occasion popup on today's show count and the
 * popup's scene.
 */
package com.ss.android.business.membership.occasion

import com.welsato.h.ei_popup_config.proto.PB_EI_POPUP_CONFIG.PopupConfig

internal class ShowWithinSecondLimitPredicate(
    private val occasionName: String,
    private val popupConfig: PopupConfig
) : Function1<String, Boolean> {

    override fun invoke(it: String): Boolean {
        // Passes once the count reaches secondLimitCount; && skips shouldShowOccasion below that,
        // and a missing scene config sends an empty scene name.
        val shouldShowOccasion = OccasionDataManager.getTodayShowCount() >= OccasionTaskFactory.secondLimitCount && OccasionTaskFactory.shouldShowOccasion(
            occasionName,
            popupConfig.sceneConfig?.sceneName ?: "",
            popupConfig
        )
        return shouldShowOccasion
    }
}
