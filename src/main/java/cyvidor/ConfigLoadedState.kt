/*
 * Sealed loading state whose only subclass carries the loaded Config.
 */
package cyvidor

import ttp.orbu.sdk.configuration.model.Config

sealed class ConfigLoadedState {
    data class ConfigLoaded(val config: Config) : ConfigLoadedState()
}
