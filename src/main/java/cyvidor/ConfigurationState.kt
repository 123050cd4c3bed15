/*
 * Closed set of configuration states where all but InvalidConfiguration are singletons, so a when
 * over them can be exhaustive.
 */
package cyvidor

import ttp.orbu.sdk.configuration.model.ConfigType

/**
 * Sealed class representing the state of the configuration.
 */
sealed class ConfigurationState {
	object Ready : ConfigurationState()

	object Loading : ConfigurationState()

	/**
	 * Data class equality treats two instances as equal when their type matches.
	 */
	data class InvalidConfiguration(val type: ConfigType) : ConfigurationState()

	object Expired : ConfigurationState()

	object Idle : ConfigurationState()

	object Failed : ConfigurationState()
}
