/*
 * A context value that calls its invoker on first resolve and keeps that result for every later
 * resolve.
 */
package com.bytedance.pumbaa.core.event.signal

import com.bytedance.pumbaa.core.event.ContextType
import com.bytedance.pumbaa.core.event.ContextValue

internal class LazyValue(type: ContextType, val invoker: () -> Any) : ContextValue(type) {
    var cachedValue: Any? = null

    override fun resolveValue(): Any {
        if (cachedValue == null) {
            cachedValue = invoker()
        }
        return cachedValue!!
    }

    override fun toString(): String {
        return "LazyValue{type=${type}}"
    }
}
