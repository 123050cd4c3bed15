package ttp.orbu.sdk.configuration.model

/**
 * Feature settings describe whether a specific feature is enabled and comes with an associated name string as an identifier.
 */
data class FeatureSetting(val name: String, val enabled: Boolean)
