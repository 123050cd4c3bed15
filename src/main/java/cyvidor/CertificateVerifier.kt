/*
 * Declares a suspending check of a certificate against a name and key type; failures surface as
 * VerifierException wrapping the cause.
 */
package cyvidor

import java.security.cert.Certificate

interface CertificateVerifier {

    @Throws(VerificationFailure.VerifierException::class)
    suspend fun verify(name: String, certPublicKeyType: String, certificate: Certificate): Boolean

    /**
     * Passes the cause's message up to SdkException and keeps the cause itself in throwable.
     */
    sealed class VerificationFailure(val throwable: Throwable) : SdkException(throwable.message) {

        class VerifierException(throwable: Throwable) : VerificationFailure(throwable)
    }
}
