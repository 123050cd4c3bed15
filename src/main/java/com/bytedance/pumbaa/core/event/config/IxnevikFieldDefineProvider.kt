package com.bytedance.pumbaa.core.event.config

import field.FieldDefinition

/** The field definitions of one trigger business, looked up by key. */
interface IxnevikFieldDefineProvider {
    fun triggerBiz(): String

    fun contains(key: String): Boolean

    fun query(key: String): FieldDefinition?
}
