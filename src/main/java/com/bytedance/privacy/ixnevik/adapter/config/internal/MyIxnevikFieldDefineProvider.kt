/*
 * Provides a fixed table of nine global context fields for the host app and answers lookups by
 * key. Each entry maps a field name to its scope, its value type and the path "/data/category".
 * Because contains and query read the same map, a key for which contains is false gets null from
 * query.
 */
package com.bytedance.privacy.ixnevik.adapter.config.internal

import com.bytedance.pumbaa.core.event.ContextType
import com.bytedance.pumbaa.core.event.config.FieldScope
import com.bytedance.pumbaa.core.event.config.IxnevikFieldDefineProvider
import com.ss.android.ugc.aweme.framework.services.annotation.ServiceImpl

import field.FieldDefinition

@ServiceImpl
class MyIxnevikFieldDefineProvider : IxnevikFieldDefineProvider {
    /**
     * The map is typed as Map even though it is built mutable, so this class offers no way to add
     * entries. guest_mode is typed Long, while the is_* flags are Bool and the build and region
     * fields are String.
     */
    private val map: Map<String, FieldDefinition> = mutableMapOf(
        "release_build" to FieldDefinition(FieldScope.Global, ContextType.String, "/data/category"),
        "store_region" to FieldDefinition(FieldScope.Global, ContextType.String, "/data/category"),
        "region_source" to FieldDefinition(FieldScope.Global, ContextType.String, "/data/category"),
        "is_guest_mode" to FieldDefinition(FieldScope.Global, ContextType.Bool, "/data/category"),
        "is_login" to FieldDefinition(FieldScope.Global, ContextType.Bool, "/data/category"),
        "is_not_consent" to FieldDefinition(FieldScope.Global, ContextType.Bool, "/data/category"),
        "is_kids_mode" to FieldDefinition(FieldScope.Global, ContextType.Bool, "/data/category"),
        "guest_mode" to FieldDefinition(FieldScope.Global, ContextType.Long, "/data/category"),
        "is_teen_mode" to FieldDefinition(FieldScope.Global, ContextType.Bool, "/data/category"),
    )

    override fun triggerBiz(): String {
        return "HostApp"
    }

    override fun contains(key: String): Boolean {
        return map.containsKey(key)
    }

    /**
     * Returns null for any key not in the table; for example, query("is_vip") gives null.
     */
    override fun query(key: String): FieldDefinition? {
        return map[key]
    }
}
