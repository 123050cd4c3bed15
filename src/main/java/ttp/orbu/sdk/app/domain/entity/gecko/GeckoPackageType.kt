package ttp.orbu.sdk.app.domain.entity.gecko

/**
 * The `packageType` of a Gecko package manifest.
 */
enum class GeckoPackageType(val value: String) {
    Directory("directory"),
    File("file");

    companion object {
        /**
         * An unknown type gives null.
         */
        fun from(value: String): GeckoPackageType? = values().find { it.value == value }
    }
}
