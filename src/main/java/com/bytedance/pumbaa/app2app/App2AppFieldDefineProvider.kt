/*
 * Answers field lookups for the app2app trigger from a fixed map of two keys, app2app_params and
 * call_site. Both are call-site scoped strings read from the path /data/extra.
 */
package com.bytedance.pumbaa.app2app

import com.bytedance.pumbaa.core.event.ContextType
import com.bytedance.pumbaa.core.event.config.FieldScope
import com.bytedance.pumbaa.core.event.config.IxnevikFieldDefineProvider
import com.ss.android.ugc.aweme.framework.services.annotation.ServiceImpl
import field.FieldDefinition

@ServiceImpl
class App2AppFieldDefineProvider : IxnevikFieldDefineProvider {
    class Empty

    /**
     * The map is built once per instance and never changes, so contains("foo") gives false and
     * query("foo") gives null for any key outside these two.
     */
    val fieldDefines =
        mapOf(
            "app2app_params" to FieldDefinition(
                FieldScope.CallSite,
                ContextType.String,
                "/data/extra"
            ),
            "call_site" to FieldDefinition(
                FieldScope.CallSite,
                ContextType.String,
                "/data/extra"
            )
        )

    override fun contains(key: String): Boolean {
        return fieldDefines.containsKey(key)
    }

    override fun triggerBiz(): String {
        return "app2app"
    }

    override fun query(key: String): FieldDefinition? {
        return fieldDefines[key]
    }
}
