package cyvidor

/**
 * Feature flags.
 */
sealed interface FeatureFlags {

    /**
     * Check if a feature is enabled
     * @param name name of the feature
     * @return true if the feature is enabled
     */
    fun isFeatureEnabled(name: String): Boolean


    sealed class FeatureFlagBase : SdkException() {

        class DefaultFeatureFlags() : FeatureFlagBase()
    }
}
