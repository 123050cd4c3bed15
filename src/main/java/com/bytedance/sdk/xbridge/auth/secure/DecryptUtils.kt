/*
 * Verifies SHA256withRSA signatures against a PEM public key, and decrypts AES/CBC/PKCS5 data with
 * the key and IV read from the bridge's secure config. Both methods keep no state. Decryption
 * reads the config on every call, so it must be filled in first.
 */
package com.bytedance.sdk.xbridge.auth.secure

import android.annotation.SuppressLint
import android.util.Base64

import com.bytedance.sdk.xbridge.registry.core_api.BDXBridge

import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object DecryptUtils {

    fun verifySignature(publicKeyPem: String, info: String, signatureHex: String): Boolean {
        // Removing the PEM header and footer, and then all whitespace, leaves only the Base64 body
        // that X509EncodedKeySpec needs as DER bytes.
        val publicKeyPEMNew = publicKeyPem.replace("-----BEGIN PUBLIC KEY-----", "").replace("-----END PUBLIC KEY-----", "");
        val rsaPublicKey = publicKeyPEMNew.replace(Regex("\\s+"), "")

        val key = android.util.Base64.decode(rsaPublicKey, Base64.DEFAULT)
        val publicKeySpec = X509EncodedKeySpec(key)
        val pubKey = KeyFactory.getInstance("RSA").generatePublic(publicKeySpec)

        // Despite the parameter name, the signature is decoded as Base64, not as hex.
        val signature = android.util.Base64.decode(signatureHex, android.util.Base64.DEFAULT)
        val sha256WithRSA = Signature.getInstance("SHA256withRSA")

        sha256WithRSA.initVerify(pubKey)
        sha256WithRSA.update(info.toByteArray(Charset.forName("UTF-8")))

        return sha256WithRSA.verify(signature)
    }

    @SuppressLint("[ByDesign7.3]WeakEncryptionModes", "[ByDesign7.1]HardCodedKey")
    fun decryptAESCBC128(encryptedData: ByteArray): ByteArray {
        val aesCipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        val skeySpec = SecretKeySpec(
            BDXBridge.getSecureJSBConfig().aesKey.toByteArray( Charset.forName("UTF-8")),
            "AES"
        )
        // Key and IV are the UTF-8 bytes of the config strings. The key must be 16, 24 or 32 bytes
        // and the IV 16 bytes, or init throws.
        aesCipher.init(Cipher.DECRYPT_MODE, skeySpec, IvParameterSpec(BDXBridge.getSecureJSBConfig().aesIv.toByteArray(
            Charset.forName("UTF-8"))))
        return aesCipher.doFinal(encryptedData)
    }
}
