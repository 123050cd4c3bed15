package ttp.orbu.sdk.app.domain.entity.gecko

/**
 * How strictly a Gecko package is validated; the values match the general config's
 * `geckoValidation` setting.
 */
enum class GeckoValidationType(val value: String) {
    None("none"),
    Structure("structure"),
    Signed("signed"),
    Production("production");

    companion object {
        /**
         * Matches the config value ignoring case; an unknown value gives null.
         */
        fun fromValue(value: String): GeckoValidationType? = values().find { it.value.equals(value, true) }

        fun fromLabel(label: String): GeckoValidationType? = fromValue(label)
    }
}
