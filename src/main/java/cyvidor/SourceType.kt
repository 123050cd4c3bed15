package cyvidor

/**
 * What a signed artefact is: a configuration or a Gecko package. Each kind has its own public
 * keys. The stored and transmitted value is the constant's name.
 */
enum class SourceType {
    CONFIG,
    GECKO;

    val value: String
        get() = name

    companion object {
        /**
         * An unknown value throws IllegalArgumentException.
         */
        fun fromValue(value: String): SourceType = valueOf(value)
    }
}
