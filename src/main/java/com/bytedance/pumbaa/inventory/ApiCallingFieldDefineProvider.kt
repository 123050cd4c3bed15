/*
 * Declares the two call-site fields that ApiCallingActionNewArchInvoker attaches to its events,
 * "contact_permission" as String and "query_uri" as StringArray, and answers lookups by name from
 * one fixed map. Each definition pairs a scope and type with a path string. triggerBiz returns
 * "Apicalling", the same source string those events carry.
 */
package com.bytedance.pumbaa.inventory

import com.bytedance.pumbaa.core.event.ContextType
import com.bytedance.pumbaa.core.event.config.FieldScope
import com.bytedance.pumbaa.core.event.config.IxnevikFieldDefineProvider
import com.ss.android.ugc.aweme.framework.services.annotation.ServiceImpl
import field.FieldDefinition

@ServiceImpl
class ApiCallingFieldDefineProvider: IxnevikFieldDefineProvider {
    val fieldDefs: Map<String, FieldDefinition> = mapOf(
        "contact_permission" to FieldDefinition(
            FieldScope.CallSite,
            ContextType.String,
            "/data/category"
        ),
        "query_uri" to FieldDefinition(
            FieldScope.CallSite,
            ContextType.StringArray,
            "/data/extra"
        )
    )

    /**
     * Unknown keys give false here and null from query.
     */
    override fun contains(key: String): Boolean = fieldDefs.containsKey(key)

    override fun query(key: String): FieldDefinition? = fieldDefs[key]

    override fun triggerBiz(): String {
        return "Apicalling"
    }

}
