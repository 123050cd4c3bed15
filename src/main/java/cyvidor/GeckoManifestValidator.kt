/*
 * Declares a suspending validation of a signed test string that yields a signed artefact, and an
 * exception type that carries the validation error.
 */
package cyvidor

import ttp.orbu.sdk.app.domain.entity.gecko.GeckoValidationError

interface GeckoManifestValidator {
    suspend fun validate(signedGeckoTest: String): SignedArtefact

    sealed class ValidationFailure(
        val validationError: GeckoValidationError,
    ) : SdkException() {
        class Invalid(validationError: GeckoValidationError) : ValidationFailure(validationError)
    }
}
