package ttp.orbu.sdk.app.domain.entity.gecko

/**
 * Why a Gecko package failed validation; [value] is the label stored in bundle validation events.
 */
enum class GeckoValidationError(val value: String) {
    PathDoesNotExist("pathDoesNotExist"),
    InvalidManifest("invalidManifest"),
    UnableToBuildManifest("unableToBuildManifest"),
    DirectoryContentsDoNotMatch("directoryContentsDoNotMatch"),
    SizeDoesNotMatch("sizeDoesNotMatch"),
    HashDoesNotMatch("hashDoesNotMatch"),
    UnableToComputeHash("unableToComputeHash");

    companion object {
        fun fromLabel(label: String): GeckoValidationError? = values().find { it.value == label }
    }
}
