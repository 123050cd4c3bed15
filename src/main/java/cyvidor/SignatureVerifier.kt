/*
 * Checks a Base64 signature over a text against a certificate using the algorithm name given at
 * construction. A well-formed signature that does not match returns false. Any exception, such as
 * bad Base64 or an unknown algorithm, is logged and rethrown as a VerifierException.
 */
package cyvidor

import android.util.Base64
import java.security.Signature
import java.security.cert.Certificate

class SignatureVerifier(
    private val algorithmSpec: String
) : CertificateVerifier {
    override suspend fun verify(
        text: String,
        signature: String,
        certificate: Certificate
    ): Boolean {

        try {
            // toByteArray encodes as UTF-8, so the signer must have signed the UTF-8 bytes of the
            // same text.
            val data = text.toByteArray()
            val signatureBytes = Base64.decode(signature, Base64.NO_WRAP)
            val ss = Signature.getInstance(algorithmSpec)
            ss.initVerify(certificate)
            ss.update(data)
            return ss.verify(signatureBytes)

        } catch (throwable: Throwable) {
            SdkLogger.loge(
                "Verify signature from certificate using ec algorithm failed",
                certificateVerifierTag,
                throwable
            )
            throw CertificateVerifier.VerificationFailure.VerifierException(
                throwable
            )
        }
    }
}
