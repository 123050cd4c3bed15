/*
 * Closed set of config outcomes: update with new Config, reset, or failure.
 */
package cyvidor

import ttp.orbu.sdk.configuration.model.Config

sealed class ConfigEvent {
    data class ConfigUpdated(val config: Config) : ConfigEvent()
    object ConfigReset : ConfigEvent()
    object ConfigFailed : ConfigEvent()
}
