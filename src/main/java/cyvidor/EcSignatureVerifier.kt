/*
 * Verifies a Base64-encoded signature over the UTF-8 bytes of a string with a public key and the
 * algorithm given at construction.
 */
package cyvidor

import android.util.Base64
import java.security.PublicKey
import java.security.Signature
import kotlin.text.Charsets.UTF_8

/**
 * Domain type which can verify signatures with a public key
 * @property algorithmSpec the signature algorithm passed to [Signature.getInstance]
 */
class EcSignatureVerifier(
    private val algorithmSpec: String,
) : PublicKeySignatureVerifier {
    override suspend fun verify(data: String, signature: String, key: PublicKey): Boolean =
        runCatching {
            val byteData = data.toByteArray(UTF_8)
            val sig = Base64.decode(signature, 2)
            Signature.getInstance(algorithmSpec).apply {
                initVerify(key)
                update(byteData)
            }.verify(sig)
        }.onFailure {
            SdkLogger.loge(getTag(), "Verify signature from public key using ec failed", it)
        }.getOrElse {
            // Any exception from decoding, algorithm lookup, key setup or verification is logged,
            // then rethrown wrapped; a false return comes only from verify.
            throw PublicKeySignatureVerifier.VerifierException.VerificationFailedException(it)
        }
}
