/*
 * Answers feature-flag queries by casting the current ConfigManager value to GeneralConfig; any
 * failure, including a failed cast, is logged and rethrown as DefaultFeatureFlags rather than
 * returning a boolean.
 */
package cyvidor

import ttp.orbu.sdk.configuration.model.GeneralConfig

class FeatureFlagChecker(private val configurationHandler: ConfigManager) : FeatureFlags {

    private val logTag = FeatureFlagChecker::class.simpleName

    override fun isFeatureEnabled(name: String): Boolean {
        return try {
            (configurationHandler.get() as GeneralConfig).isFeatureEnabled(name)
        } catch (throwable: Throwable) {
            SdkLogger.loge(
                "Error while finding if a feature is enabled or not",
                logTag,
                throwable
            )

            throw FeatureFlags.FeatureFlagBase.DefaultFeatureFlags()
        }
    }
}
