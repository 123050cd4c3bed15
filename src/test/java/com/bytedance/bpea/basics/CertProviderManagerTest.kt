package com.bytedance.bpea.basics

import com.bytedance.bpea.cert.token.TokenCert
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class CertProviderManagerTest {

    @Test
    fun certsComeFromTheProviderThenTheDefaultAndTheProviderIsSetOnce() {
        // Nothing registered for this token: a DefaultCert tagged with the dataflow id stands in.
        val fallback = findCert("bpea-unregistered", 0x1B001002)
        assertTrue(fallback is DefaultCert)
        assertEquals("bpea-unregistered", fallback.certToken())
        assertEquals(0x1B001002, fallback.customInfo()?.get("dataflowID"))

        val registered = TokenCert.with("bpea-systemapi_2004003").auth("key")
        CertProviderManager.setDefaultCertProvider(object : CertProvider {
            override fun findCert(token: String, dataflowID: Int): Cert? =
                registered.takeIf { token == registered.token }

            override fun findCert(token: String, dataflowID: Int, auth: String?): Cert? = findCert(token, dataflowID)
        })
        assertSame(registered, findCert("bpea-systemapi_2004003", 0x1B001002))
        assertEquals("key", findCert("bpea-systemapi_2004003", 0x1B001002, null).authKey())

        val provider = object : CertProvider {
            override fun findCert(token: String, dataflowID: Int): Cert? = null
            override fun findCert(token: String, dataflowID: Int, auth: String?): Cert? = null
        }
        CertProviderManager.setCertProvider(provider)
        val error = runCatching { CertProviderManager.setCertProvider(provider) }.exceptionOrNull()
        assertEquals(-1, (error as BPEAException).errorCode)
    }
}
