/*
 * A Cert named DefaultCert whose authKey is the auth passed in, null by default.
 */
package com.bytedance.bpea.basics

class DefaultCert(
    val token: String?,
    val auth: String? = null
) :
    BaseCert(name = "DefaultCert", token = token) {

    override fun authKey(): String? {
        return auth
    }

    companion object
}
