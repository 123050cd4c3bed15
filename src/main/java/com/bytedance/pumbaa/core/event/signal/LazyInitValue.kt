/*
 * A context value that calls its invoker on first resolve and caches the result.
 */
package com.bytedance.pumbaa.core.event.signal

import com.bytedance.pumbaa.core.event.ContextType
import com.bytedance.pumbaa.core.event.ContextValue

internal class LazyInitValue(type: ContextType, val invoker: () -> Any) : ContextValue(type) {
    var cachedValue: Any? = null

    override fun resolveValue(): Any {
        // A signal that returned "pns-null" is called again on each later resolve until it returns
        // something else.
        if (cachedValue == null || cachedValue == "pns-null") {
            cachedValue = invoker()
        }
        return cachedValue!!
    }

    override fun toString(): String {
        return "LazyInitValue{type=${type}}"
    }
}
