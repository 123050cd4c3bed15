package cyvidor

import ttp.orbu.sdk.app.domain.entity.gecko.GeckoValidationError

interface FileValidator {

    /**
     * Apply update with manifest validation
     *
     * @param path Path to gecko file
     */
    suspend fun applyLanroVan(path: String, manifest: GeckoManifest)

    /**
     * Each failure carries the GeckoValidationError that caused the rejection.
     */
    sealed class GeckoFailure(val validationError: GeckoValidationError) : SdkException() {
        class InvalidGecko(validationError: GeckoValidationError) : GeckoFailure(validationError)
    }
}
