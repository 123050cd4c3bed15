package com.ss.android.service.guide

import com.ss.android.business.guide.feature.FeatureGuideInstallState

/** The feature guide store's access, as handed to the debug service. */
class FeatureGuideStoreAccess(
    val load: suspend () -> FeatureGuideInstallState?,
    val save: suspend (FeatureGuideInstallState) -> Boolean,
    val restore: () -> Long,
    val backup: (Long) -> Unit,
)

object FeatureGuideStoreBinder {
    fun bindStore(store: FeatureGuideStoreAccess) {
        FeatureGuideDebugLogger.logger.bindStore(store)
    }
}
