package com.ss.android.common.utility.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * The AES key the app shares with its server (AES/ECB/PKCS5Padding, Base64 text), which encrypts
 * the upload credentials the server hands out and the school email the app sends. The key comes
 * from the system property "app.aes.key"; without it nothing decrypts.
 */
object AesUtils {
    private const val TRANSFORMATION = "AES/ECB/PKCS5Padding"

    @JvmStatic
    val secretKey: SecretKey
        get() = SecretKeySpec(System.getProperty("app.aes.key", "").toByteArray(Charsets.UTF_8), "AES")

    /** The plain text of [encrypted], or "" when it is empty or does not decrypt with the key. */
    @JvmStatic
    fun decryptAes(encrypted: String): String {
        if (encrypted.isEmpty()) return ""
        return runCatching {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, secretKey)
            String(cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP)), Charsets.UTF_8)
        }.getOrDefault("")
    }
}
