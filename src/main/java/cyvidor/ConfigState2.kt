package cyvidor

import ttp.orbu.sdk.configuration.model.Config

/**
 * Sealed, so an exhaustive when needs only the ConfigLoaded branch.
 */
sealed class ConfigState2 {
    data class ConfigLoaded(val config: Config) : ConfigState2()
}
