/*
 * Returns a transform that marks one feature as used, starting from a default feature state when
 * the key has no entry yet.
 */
package com.ss.android.business.guide.feature

internal class UsedFeatureUpdate(
    private val featureKey: String
) : (FeatureGuideInstallState) -> FeatureGuideInstallState {
    override fun invoke(old: FeatureGuideInstallState): FeatureGuideInstallState {
        val current = old.features[featureKey] ?: FeatureGuideFeatureState()
        val updated = current.copy(used = true)
        return old.copy(features = old.features + (featureKey to updated))
    }
}
