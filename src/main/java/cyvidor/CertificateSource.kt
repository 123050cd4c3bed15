package cyvidor

import java.security.cert.Certificate

/**
 * Trusted certificates kept per key type and size (written from its implementation
 * [KeyStoreCertificateStore]).
 */
interface CertificateSource {
    fun loadCertificate(data: String, type: KeyType, keySize: Int): Certificate

    fun getCertificate(type: KeyType, keySize: Int): Certificate

    fun isTrusted(type: KeyType, keySize: Int): Boolean
}

/**
 * Failures of a [CertificateSource]; each keeps its cause.
 */
sealed class CertificateSourceException(val exception: Throwable) : SdkException(exception.message) {
    class CertificateLoadException(exception: Throwable) : CertificateSourceException(exception)
    class CertificateSaveException(exception: Throwable) : CertificateSourceException(exception)
    class CertificateVerifyException(exception: Throwable) : CertificateSourceException(exception)
}
