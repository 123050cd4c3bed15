package ttp.orbu.sdk.configuration.model

/**
 * Known config types, each with its string descriptor and file name.
 *
 * @param type String descriptor of the config type.
 * @param fileName Expected file name of the config asset.
 */
sealed class ConfigType(val type: String, val fileName: String) {
    /**
     * Each type string must stay unique for fromType to map it back.
     */
    object General: ConfigType("General", "config-signed.json")
    object OrbuCode : ConfigType("OrbuCode", "config-orbucode-signed.json")

    companion object {
        /**
         * Use to convert [type] string into a [ConfigType] object, or null if the type is unknown.
         */
        infix fun fromType(type: String): ConfigType? = when(type) {
            // Matching is exact and case-sensitive, so "general" maps to null.
            General.type -> General
            OrbuCode.type -> OrbuCode
            else -> null
        }
    }
}
