/*
 * A context value that holds a fixed raw value and returns it unchanged on every resolve;
 * snapshot() uses it to freeze values.
 */
package com.bytedance.pumbaa.core.event.signal

import com.bytedance.pumbaa.core.event.ContextType
import com.bytedance.pumbaa.core.event.ContextValue

internal class DirectValue(type: ContextType, val rawValue: Any?) :
    ContextValue(type) {

    override fun resolveValue(): Any? {
        return rawValue
    }

    override fun toString(): String {
        return "DirectValue{$rawValue}"
    }

    companion object {
        /**
         * LazyInitValue treats this same placeholder text as unresolved and calls its invoker
         * again.
         */
        val nullValue = DirectValue(ContextType.String, "pns-null")
    }
}
