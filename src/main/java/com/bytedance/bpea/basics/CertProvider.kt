package com.bytedance.bpea.basics

/** Finds the certificate registered for a token and dataflow id, or null when it has none. */
interface CertProvider {
    fun findCert(token: String, dataflowID: Int): Cert?

    fun findCert(token: String, dataflowID: Int, auth: String?): Cert?
}
