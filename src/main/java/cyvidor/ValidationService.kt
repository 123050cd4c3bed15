/*
 * Suspending validation of a manifest URL yields a GeckoManifest, and ValidationResult is a sealed
 * SdkException carrying a GeckoValidationError.
 */
package cyvidor

import ttp.orbu.sdk.app.domain.entity.gecko.GeckoValidationError

interface ValidationService {

    suspend fun validate(manifestUrl: String): GeckoManifest

    sealed class ValidationResult(val error: GeckoValidationError) : SdkException() {
        internal class ValidationFailure(validationError: GeckoValidationError) :
            ValidationResult(validationError)
    }
}
