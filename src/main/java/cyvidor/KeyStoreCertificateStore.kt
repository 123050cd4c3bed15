/*
 * Keeps X.509 certificates in a KeyStore, one per key type and size, under an alias built from
 * both. Loading decodes Base64 text and replaces any existing entry. Reading and the trust check
 * look up the same alias. Every failure is logged and rethrown as a CertificateSourceException
 * subtype.
 */
package cyvidor

import android.util.Base64
import java.io.ByteArrayInputStream
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.cert.Certificate
import java.security.cert.CertificateFactory

class KeyStoreCertificateStore(private val keyStore: KeyStore) : CertificateSource {

    /**
     * For a KeyType whose value is "RSA" and a size of 2048, the alias is "ttp.orbu.rsa-2048".
     */
    private fun alias(keySize: Int, keyType: KeyType) = "ttp.orbu.${keyType.value.lowercase()}-$keySize"

    override fun loadCertificate(data: String, type: KeyType, keySize: Int): Certificate = runCatching {
        val alias = alias(keySize, type)

        if (keyStore.isCertificateEntry(alias)) keyStore.deleteEntry(alias)

        // Malformed Base64 text or certificate bytes throw here and end up as a
        // CertificateLoadException.
        val decodedBytes = Base64.decode(data, Base64.NO_WRAP)
        val certificate = CertificateFactory.getInstance("X.509")
                .generateCertificate(ByteArrayInputStream(decodedBytes))
        keyStore.setCertificateEntry(alias, certificate)
        certificate
    }.getOrElse { error ->
        SdkLogger.loge("Add keystore certificate failure", certificateSourceTag, error)
        throw CertificateSourceException.CertificateLoadException(exception = error)
    }

    override fun getCertificate(type: KeyType, keySize: Int): Certificate = runCatching {
        val alias = alias(keySize, type)
        keyStore.getCertificate(alias)
                ?: throw CertificateSourceException.CertificateSaveException(exception = KeyStoreException("Certificate not found"))
    }.getOrElse { error ->
        SdkLogger.loge("Get keystore certificate failure ", certificateSourceTag, error)
        // A missing certificate is already a CertificateSaveException and is rethrown unchanged;
        // other errors are wrapped once.
        when (error) {
            is CertificateSourceException.CertificateSaveException -> throw error
            else -> throw CertificateSourceException.CertificateSaveException(exception = error)
        }
    }

    override fun isTrusted(type: KeyType, keySize: Int): Boolean = runCatching {
        val alias = alias(keySize, type)
        val isTrusted = keyStore.isCertificateEntry(alias)
        // The entry is removed after the check, so a repeated call for the same type and size
        // reports false until the certificate is loaded again.
        keyStore.deleteEntry(alias)
        isTrusted
    }.getOrElse { error ->
        SdkLogger.loge("Delete keystore certificate failure", certificateSourceTag, error)
        throw CertificateSourceException.CertificateVerifyException(exception = error)
    }
}
