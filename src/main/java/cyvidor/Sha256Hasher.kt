/*
 * Hashes a string's UTF-8 bytes with SHA-256, getting a new MessageDigest per call so no digest
 * state is shared.
 */
package cyvidor

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class Sha256Hasher : Hasher {

    @Throws(NoSuchAlgorithmException::class)
    override fun digest(message: String): ByteArray =
        MessageDigest.getInstance(ALGORITHM).digest(message.toByteArray())

    companion object {
        private const val ALGORITHM = "SHA-256"
    }
}
