package com.bytedance.bpea.basics

/**
 * The certificate a privacy-sensitive call carries: its type, its token (the use site), an
 * optional auth key and custom info such as the dataflow id.
 */
interface Cert {
    fun certType(): String?

    fun certToken(): String?

    fun authKey(): String?

    fun customInfo(): Map<String, Any?>?
}
