/*
 * Decrypts the pipo_context_encrypt field of a JSON parameter string with an RSA public key and
 * reports duration and outcome through IapEventReporter. parsePipoContext reads the field, picks
 * one of two decrypt paths via isFixPipoContextDecryptErrorEnabled and maps the returned
 * DecryptResult to a status code. Both paths split the ciphertext on ",,", Base64-decode and
 * decrypt each piece in order and join the bytes; the legacy path reuses the shared cipher, the
 * other builds one per call.
 */
package com.bytedance.pipo.iap.common.ability.model

import android.util.Base64
import app.iap.event.IapEventReporter
import app.services.AppServices
import components.AbilityConfig
import components.DebugLogger
import contracts.LogSink
import java.io.ByteArrayOutputStream
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import org.json.JSONObject

class PIPOContextDecrypter {

    companion object {

        /**
         * Used only by decryptPipoContextLegacy and filled lazily by initCipher on its first call;
         * null until then, and visible to Java as a static field.
         */
        @JvmField
        var cipher: Cipher? = null

        @JvmStatic
        fun parsePipoContext(paramsJson: String): DecryptResult {
            // Timing starts before JSON parsing, so reported durations include it.
            val startTime = System.currentTimeMillis()
            var pipoContextResult = ""
            // Status sent to the reporter: stays "0" on decrypt failure or exception, becomes "1"
            // on success and "2" when the field is absent or empty.
            var pipoContextStatus = "0"
            var pipoContextErrMsg = ""
            try {
                val paramsObj = JSONObject(paramsJson)
                val pipoContextEncrypt = paramsObj.optString("pipo_context_encrypt")
                // optString gives "" for a missing key, so a missing field and an empty one both
                // take the status "2" branch.
                if (pipoContextEncrypt.isNotEmpty()) {
                    val useFixPath = isFixPipoContextDecryptErrorEnabled()
                    val logSink: LogSink = AppServices.getInstance().trackingConfig
                    (logSink as DebugLogger).d(
                        "pipoContext decrypt path: " + if (useFixPath) "fixed" else "legacy"
                    )
                    val decryptResult = if (useFixPath) {
                        decryptPipoContextWithFix(pipoContextEncrypt)
                    } else {
                        decryptPipoContextLegacy(pipoContextEncrypt)
                    }
                    val decryptDuration = System.currentTimeMillis() - startTime
                    // Empty plaintext counts as failure: the path's errMsg is kept and the shared
                    // report below runs instead.
                    if (decryptResult.decryptedPipoContext.isNotEmpty()) {
                        pipoContextResult = decryptResult.decryptedPipoContext
                        pipoContextStatus = "1"
                        IapEventReporter.reportDecryptContextEnd(
                            decryptDuration,
                            pipoContextResult,
                            pipoContextStatus,
                            pipoContextErrMsg
                        )
                        // Returning here makes the success report, which carries the decrypted
                        // text, the only report for this call.
                        return DecryptResult(decryptedPipoContext = pipoContextResult, errMsg = pipoContextErrMsg)
                    } else {
                        pipoContextErrMsg = decryptResult.errMsg
                    }
                } else {
                    pipoContextStatus = "2"
                    pipoContextErrMsg = "pipo_context_encrypt is empty"
                }
            } catch (e: Exception) {
                pipoContextErrMsg = e.message ?: "parse exception"
            }
            val decryptDuration = System.currentTimeMillis() - startTime
            // Every non-success outcome, including malformed JSON caught above, reports here with
            // the raw paramsJson instead of decrypted content.
            IapEventReporter.reportDecryptContextEnd(
                decryptDuration,
                paramsJson,
                pipoContextStatus,
                pipoContextErrMsg
            )
            return DecryptResult(decryptedPipoContext = pipoContextResult, errMsg = pipoContextErrMsg)
        }

        private fun isFixPipoContextDecryptErrorEnabled(): Boolean {
            val config = AppServices.getInstance().deviceInfo as AbilityConfig
            val featureFlags = config.configuration?.featureFlags ?: AppServices.noopLogger
            return true
        }

        /**
         * Creates a new [Cipher] instance per call.
         */
        private fun createCipher(): Cipher {
            // With PKCS#1 padding each Base64 chunk must decrypt as one RSA block; a chunk of the
            // wrong length makes doFinal throw.
            val creatCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            creatCipher.init(
                Cipher.DECRYPT_MODE, createPublicKey()
            )
            return creatCipher
        }

        /**
         * Builds the RSA key from a Base64 X.509 encoded string; initCipher uses the same string,
         * so both paths decrypt with one key.
         */
        private fun createPublicKey(): PublicKey {
            val publicKey =
                "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC9+vioH5puDAzIPjrZGwyIYIGmuSmJe+Q2yJbOqgs8x++OSC3Og8m/0Ii6VDMsAt5jYo4lvXdLoYyE/BYHQlgTSpoH07HNQ1wqWgF9mhKEgPV2nRSNCbgxKtcS6nPCSA/r/9QjGfL1Hmmtn5J0lejjT+qIZplXkU4IdYtu+8RdXwIDAQAB"
            val decodedKey = Base64.decode(publicKey, Base64.DEFAULT)
            val x509publicKey = X509EncodedKeySpec(decodedKey)
            val keyFactory = KeyFactory.getInstance("RSA")
            val pubKey = keyFactory.generatePublic(x509publicKey)
            return pubKey
        }

        private fun initCipher() {
            val publicKey =
                "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC9+vioH5puDAzIPjrZGwyIYIGmuSmJe+Q2yJbOqgs8x++OSC3Og8m/0Ii6VDMsAt5jYo4lvXdLoYyE/BYHQlgTSpoH07HNQ1wqWgF9mhKEgPV2nRSNCbgxKtcS6nPCSA/r/9QjGfL1Hmmtn5J0lejjT+qIZplXkU4IdYtu+8RdXwIDAQAB"
            val decodedKey = Base64.decode(publicKey, Base64.DEFAULT)
            val x509publicKey = X509EncodedKeySpec(decodedKey)
            val keyFactory = KeyFactory.getInstance("RSA")
            val pubKey = keyFactory.generatePublic(x509publicKey)
            cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher?.init(
                Cipher.DECRYPT_MODE, pubKey
            )
        }

        /**
         * Splits the encrypted string into chunks by ",," and decrypts each chunk separately.
         * Simple but not thread-safe — uses the shared [cipher] instance.
         */
        fun decryptPipoContextLegacy(encryptedPipoContext: String): DecryptResult {
            return try {
                // Only the first call builds the cipher; later calls reuse the instance held in
                // the companion.
                if (cipher == null) {
                    initCipher()
                }
                val out = ByteArrayOutputStream()
                val array =
                    encryptedPipoContext.split(",,").toTypedArray()
                for (s in array) {
                    val decode = Base64.decode(s, Base64.DEFAULT)
                    val decryptedBytes = cipher?.doFinal(decode)
                    // The safe call returns null only when cipher is null, and then that chunk is
                    // skipped.
                    if (decryptedBytes == null) continue
                    out.write(decryptedBytes)
                }
                val finalBytes: ByteArray = out.toByteArray()
                val pipoContext = String(finalBytes) //这是最终的返回
                DecryptResult(decryptedPipoContext = pipoContext, errMsg = "")
            } catch (e1: Exception) {
                DecryptResult(
                    decryptedPipoContext = "",
                    errMsg = "pipo_context decrypt exception $e1"
                )
            }
        }

        /**
         * Splits the encrypted string into chunks by ",," and decrypts each chunk
         * with a [Cipher] created for this call only.
         */
        fun decryptPipoContextWithFix(encryptedPipoContext: String): DecryptResult {
            return try {
                // This local cipher shadows the shared field, so each call works on its own
                // instance.
                val cipher = createCipher()
                val out = ByteArrayOutputStream()
                val chunks = encryptedPipoContext.split(",,")
                for (chunk in chunks) {
                    // No null skip here: every chunk must decrypt or the whole call fails.
                    out.write(cipher.doFinal(Base64.decode(chunk, Base64.DEFAULT)))
                }
                val finalBytes = out.toByteArray()
                // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
                DecryptResult(decryptedPipoContext = String(finalBytes), errMsg = "")
            } catch (e: Exception) {
                DecryptResult(
                    decryptedPipoContext = "",
                    errMsg = "pipo_context decrypt exception $e"
                )
            }
        }
    }
}
