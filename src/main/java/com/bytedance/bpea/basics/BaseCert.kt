package com.bytedance.bpea.basics

/**
 * A certificate of the given type name and token, with no auth key unless a subclass gives one.
 * Custom info is attached after construction.
 */
open class BaseCert(private val token: String?, private val name: String) : Cert {
    private val customInfo = LinkedHashMap<String, Any?>()

    override fun certType(): String = name

    override fun certToken(): String? = token

    override fun authKey(): String? = null

    override fun customInfo(): Map<String, Any?> = synchronized(customInfo) { LinkedHashMap(customInfo) }

    fun attachCustomInfo(key: String, value: Any?) {
        synchronized(customInfo) { customInfo[key] = value }
    }

    override fun toString(): String = "$name(token=$token, customInfo=${customInfo()})"
}
