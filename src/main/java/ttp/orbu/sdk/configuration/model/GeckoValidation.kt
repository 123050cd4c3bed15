/*
 * Lists the gecko validation levels, each paired with a lowercase string value.
 */
package ttp.orbu.sdk.configuration.model

import androidx.annotation.Keep

@Keep
enum class GeckoValidation(val value: String) {
    NONE("none"),
    STRUCTURE("structure"),
    SIGNED("signed"),
    PRODUCTION("production");

    companion object {
        /**
         * Matching ignores case, so "Signed" gives SIGNED; an unknown string gives null.
         */
        fun fromString(value: String): GeckoValidation? {
            return values().find { it.value.equals(value, true) }
        }
    }
}
