/*
 * Top-level lookups that never return null: when the manager finds no Cert, they build a
 * DefaultCert for the token, with auth in the second form, and tag it with dataflowID.
 */
@file:JvmName("CertProviderManagerKt")

package com.bytedance.bpea.basics

import androidx.annotation.Keep

@Keep
fun findCert(token: String, dataflowID: Int): Cert {
    return CertProviderManager.findCert(token, dataflowID)
        ?: DefaultCert(token).apply {
            attachCustomInfo("dataflowID", dataflowID)
        }
}

@Keep
fun findCert(token: String, dataflowID: Int, auth: String?): Cert {
    return CertProviderManager.findCert(token, dataflowID, auth)
        ?: DefaultCert(token, auth).apply {
            attachCustomInfo("dataflowID", dataflowID)
        }
}
