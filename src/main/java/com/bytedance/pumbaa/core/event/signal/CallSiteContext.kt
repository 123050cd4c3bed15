/*
 * Holds signal-trigger fields for one business. Its scope() makes any checked insert require
 * CallSite-scoped definitions.
 */
package com.bytedance.pumbaa.core.event.signal

import com.bytedance.pumbaa.core.event.ContextValue
import com.bytedance.pumbaa.core.event.config.FieldScope

/**
 * 信号触发埋点信息
 */
internal class CallSiteContext(
    val triggerBiz: String,
    map: MutableMap<String, ContextValue>
) : SignalContext(map) {

    override fun scope(): FieldScope {
        return FieldScope.CallSite
    }

    /**
     * Passes check=false, so the key is stored without a definition lookup.
     */
    fun putCallSiteValue(key: String, value: ContextValue) {
        addValue(triggerBiz, key, value, false)
    }
}
