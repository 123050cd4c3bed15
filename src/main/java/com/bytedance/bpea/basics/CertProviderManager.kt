/*
 * Process-wide certificate lookup that asks the registered provider first, falls back to the
 * default one, and returns null if neither gives a Cert.
 */
package com.bytedance.bpea.basics

import androidx.annotation.Keep

@Keep
object CertProviderManager : CertProvider {

    private var certProvider: CertProvider? = null
    private var defaultCertProvider: CertProvider? = null

    override fun findCert(token: String, dataflowID: Int): Cert? {
        // The default is also asked when the registered provider returns null, not only when none
        // is set.
        return certProvider?.findCert(token, dataflowID) ?: defaultCertProvider?.findCert(
            token,
            dataflowID
        )
    }

    override fun findCert(token: String, dataflowID: Int, auth: String?): Cert? {
        return certProvider?.findCert(token, dataflowID, auth)
            ?: defaultCertProvider?.findCert(token, dataflowID, auth)
    }

    @Throws(BPEAException::class)
    fun setCertProvider(certProvider: CertProvider) {
        // Only one registration is allowed; a second call throws BPEAException with code -1 and
        // keeps the first provider.
        if (this.certProvider != null) {
            throw BPEAException(-1, "certProvider is already exist")
        }
        this.certProvider = certProvider
    }

    /**
     * Unlike setCertProvider, this overwrites any earlier default.
     */
    fun setDefaultCertProvider(certProvider: CertProvider) {
        this.defaultCertProvider = certProvider
    }
}
