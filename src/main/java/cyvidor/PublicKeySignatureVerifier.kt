/*
 * Declares a suspending check of a signature against a public key, with one exception type for
 * failed verification whose message comes from its cause.
 */
package cyvidor

import java.security.PublicKey

interface PublicKeySignatureVerifier {
    @Throws(VerifierException.VerificationFailedException::class)
    suspend fun verify(
        signatureInput: String,
        signatureValue: String,
        signatureAlgorithm: PublicKey
    ): Boolean


    sealed class VerifierException(cause: Throwable) :
        SdkException(cause.message) {

        class VerificationFailedException(cause: Throwable) :
            VerifierException(cause = cause)
    }
}
