package com.bytedance.pumbaa.core.event

/**
 * A privacy event for the rule engine: what triggered it, in which business, and the values its
 * call site added.
 */
class PrivacyEvent(private val triggerId: String, private val triggerBiz: String) {
    private val callSiteValues = LinkedHashMap<String, ContextValue>()

    fun triggerId(): String = triggerId

    fun triggerBiz(): String = triggerBiz

    fun addCallSiteInfo(key: String, value: ContextValue) {
        callSiteValues[key] = value
    }

    fun contextInfo(): EventContext = object : EventContext {
        override fun query(key: String): ContextValue? = callSiteValues[key]
    }
}
