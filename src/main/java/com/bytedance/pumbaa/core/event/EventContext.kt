package com.bytedance.pumbaa.core.event

/** The values an event carries, by key. */
interface EventContext {
    fun query(key: String): ContextValue?
}
