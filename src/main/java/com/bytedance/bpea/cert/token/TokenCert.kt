/*
 * Certificate that carries a token, plus an optional auth key set by auth, which returns the same
 * instance so calls can be chained.
 */
package com.bytedance.bpea.cert.token

import com.bytedance.bpea.basics.BaseCert

data class TokenCert(val token: String?) : BaseCert(token, "TokenCert") {
    private var authKey: String? = null
    override fun authKey() = authKey

    fun auth(auth: String): TokenCert {
        authKey = auth
        return this
    }

    companion object {
        @JvmStatic
        fun with(token: String) = TokenCert(token)
    }
}
