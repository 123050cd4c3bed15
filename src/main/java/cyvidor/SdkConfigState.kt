package cyvidor

import ttp.orbu.sdk.configuration.model.ConfigType

/**
 * Configuration state allowing to track config loading and ready to process events
 */
sealed class SdkConfigState {
    /**
     * The SDK is starting.
     */
    object Initial : SdkConfigState()

    /**
     * The config is being fetched from the backend.
     */
    object Loading : SdkConfigState()

    /**
     * The SDK is ready to do its job (config loaded, no errors detected).
     */
    object Ready : SdkConfigState()

    /**
     * The SDK is idle.
     */
    object Idle : SdkConfigState()

    /**
     * An Exception occurred when trying to fetch the config.
     */
    object Failed : SdkConfigState()

    /**
     * The SDK is in offline mode
     */
    object Offline : SdkConfigState()

    /**
     * The SDK cannot retrieve the config from local storage.
     */
    object Empty : SdkConfigState()

    /**
     * Check if a new version of the configuration can be fetched.
     */
    object Updating : SdkConfigState()

    /**
     * The SDK cannot access the backend
     */
    object Unavailable : SdkConfigState()

    /**
     * The fetching of the config timed out
     */
    object Timeout : SdkConfigState()

    /**
     * The SDK has been disabled, no operation can be done.
     */
    object Disabled : SdkConfigState()

    /**
     * The current config of the given type cannot be retrieved.
     */
    data class CannotRetrieveCurrentConfig(
        val configType: ConfigType,
    ) : SdkConfigState()
}
