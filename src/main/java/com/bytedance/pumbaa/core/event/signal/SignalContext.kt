/*
 * A base map-backed event context. Subclasses supply scope(), values are added with optional
 * definition checks, and snapshot() copies the map for a single event. Failed adds are reported
 * instead of thrown.
 */
package com.bytedance.pumbaa.core.event.signal

import com.bytedance.pumbaa.core.event.ContextValue
import com.bytedance.pumbaa.core.event.EventContext
import com.bytedance.pumbaa.core.event.config.FieldScope
import com.bytedance.pumbaa.core.event.errors.FieldDefineNotMatchException
import field.FieldConfig
import field.FieldDefineLookup
import report.CrashReporter

abstract class SignalContext(val map: MutableMap<String, ContextValue>) : EventContext {

    /**
     * No locking happens here; GlobalContext wraps this lookup in its read lock.
     */
    override fun query(key: String): ContextValue? {
        return map[key]
    }

    open fun addValue(triggerBiz: String, key: String, value: ContextValue, check: Boolean) {
        // Any exception from the check or the put goes to CrashReporter with the key. The caller
        // never sees it, and the map is left unchanged.
        runCatching {
            if (check) {
                checkDefinition(triggerBiz, key, value)
            }
            map[key] = value
        }.onFailure {
            CrashReporter.reportException(it, "ContextInfo.add: error", mapOf("ixnevik_key" to key))
        }
    }

    abstract fun scope() : FieldScope

    /**
     * Checks run in order: the definition must exist for triggerBiz and key, its scope must equal
     * this context's scope(), and its type must equal the value's type.
     */
    fun checkDefinition(triggerBiz: String, key: String, value: ContextValue) {
        val define = FieldDefineLookup.findDefine(triggerBiz, key)
            ?: throw FieldDefineNotMatchException("field define not exists in $triggerBiz: $key")

        if (define.scope != scope())
            throw FieldDefineNotMatchException("field scope unmatched in $triggerBiz: $key, define: $define")

        if (define.type != value.type)
            throw FieldDefineNotMatchException("field type unmatched in $triggerBiz: $key, define: $define")
    }

    override fun toString(): String {
        return map.toString()
    }

    open fun snapshot(): Map<String, ContextValue> {
        val dest = linkedMapOf<String, ContextValue>()
        for ((key, value) in map.entries) {
            if (value.snapshotValue != null) {
                // Values that already carry a snapshotValue are frozen into a DirectValue. Both
                // its raw value and its snapshotValue come from getValue().
                dest[key] = DirectValue(value.type, value.getValue()).apply {
                    snapshotValue = value.getValue()
                }
            } else if (value is LazyValue) {
                // The fresh copy shares the invoker but starts uncached, so each snapshot resolves
                // the signal again.
                val newValue = LazyValue(value.type, value.invoker)

                // 配置中指定的字段 直接获取初始化值
                if (FieldConfig.current().preloadKeys.contains(key)) {
                    // Keys listed in preloadKeys are resolved now, at snapshot time, not when the
                    // event is read.
                    newValue.getValue()
                }

                dest[key] = newValue
            } else {
                // Other values, including LazyInitValue, are shared by reference, so a
                // LazyInitValue's cache carries over between snapshots.
                dest[key] = value
            }
        }

        return dest
    }
}
