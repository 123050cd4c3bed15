package com.ss.android.business.guide.feature

import com.ss.android.service.guide.FeatureGuideDefinition

/** The feature guide definitions one check chooses from. */
class GuideRegistry(val candidates: List<FeatureGuideDefinition>)

/**
 * Picks the features that may be introduced now: neither used nor introduced yet, and eligible by
 * their own rule; highest priority first.
 */
class GuideSelector(private val registry: GuideRegistry) {
    fun eligibleCandidates(state: FeatureGuideInstallState): List<FeatureGuideDefinition> =
        registry.candidates
            .filter { candidate ->
                val feature = state.features[candidate.guideId]
                feature?.used != true && feature?.introduced != true
            }
            .filter { it.isEligibleForIntroduction() }
            .sortedByDescending { it.priority }
}
