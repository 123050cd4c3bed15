package cyvidor

import ttp.orbu.sdk.configuration.model.ConfigType

/**
 * Configuration state allowing to track config loading and ready to process events
 */
sealed class ConfigState3 {
    /**
     * The SDK is starting.
     */
    object Initial : ConfigState3()

    /**
     * The config is being fetched from the backend.
     */
    object Loading : ConfigState3()

    /**
     * The SDK is ready to do its job (config loaded, no errors detected).
     */
    object Ready : ConfigState3()

    /**
     * The SDK is idle.
     */
    object Idle : ConfigState3()

    /**
     * An Exception occurred when trying to fetch the config.
     */
    object Failed : ConfigState3()

    /**
     * The SDK is in offline mode
     */
    object Offline : ConfigState3()

    /**
     * The SDK cannot retrieve the config from local storage.
     */
    object Empty : ConfigState3()

    /**
     * Check if a new version of the configuration can be fetched.
     */
    object Updating : ConfigState3()

    /**
     * The SDK cannot access the backend
     */
    object Unavailable : ConfigState3()

    /**
     * The fetching of the config timed out
     */
    object Timeout : ConfigState3()

    /**
     * The SDK has been disabled, no operation can be done.
     */
    object Disabled : ConfigState3()

    /**
     * The current config of the given type cannot be retrieved.
     */
    data class CannotRetrieveCurrentConfig(
        val configType: ConfigType,
    ) : ConfigState3()
}
