package ttp.orbu.sdk.configuration.model

/**
 * Describes common properties of SDK configuration objects for all types of configs.
 */
interface Config {
    /**
     * Lets callers tell config kinds apart without checking the concrete class.
     */
    val version: Int
    val type: ConfigType
}
