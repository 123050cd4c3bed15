package com.bytedance.pumbaa.core.event

/** One value of an event's context, of a given type, resolved when it is read. */
abstract class ContextValue(val type: ContextType) {
    /** The value frozen when a context was snapshotted; null while it is live. */
    var snapshotValue: Any? = null

    abstract fun resolveValue(): Any?

    fun getValue(): Any? = resolveValue()
}
