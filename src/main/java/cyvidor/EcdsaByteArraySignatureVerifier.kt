/*
 * Checks SHA256withECDSA signatures over a byte payload, against either a public key or the key
 * inside a certificate.
 */
package cyvidor

import java.security.PublicKey
import java.security.Signature
import java.security.cert.Certificate

class EcdsaByteArraySignatureVerifier : ByteArraySignatureVerifier {

  /**
   * A new Signature instance is made for each call, so verifications share no state; a key of the
   * wrong type makes initVerify throw rather than return false.
   */
  override fun verify(payload: ByteArray, signature: ByteArray, key: PublicKey): Boolean = Signature.getInstance(SIGNATURE_ALGORITHM).apply {
    initVerify(key)
    update(payload)
  }.verify(signature)

  override fun verify(payload: ByteArray, signature: ByteArray, certificate: Certificate): Boolean = Signature.getInstance(SIGNATURE_ALGORITHM).apply {
    initVerify(certificate)
    update(payload)
  }.verify(signature)

  /**
   * Default constants for [EcdsaByteArraySignatureVerifier].
   */
  companion object Default {
    /**
     * The signature algorithm used for verification.
     */
    const val SIGNATURE_ALGORITHM = "SHA256withECDSA"
  }
}
