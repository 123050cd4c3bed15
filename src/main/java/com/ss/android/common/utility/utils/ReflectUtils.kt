/*
 * Finds a named field by walking from a class up through its superclasses. setFieldValue then
 * makes that field accessible and writes it.
 */
package com.ss.android.common.utility.utils

import logging.AppLoggerHolder
import java.lang.reflect.Field

val defaultValue: Int = 0

// 递归查找所有父类，获取的字段
private fun getDeclaredFieldRecursive(cls: Class<*>, fieldName: String): Field? {
    return try {
        cls.getDeclaredField(fieldName)
    } catch (e: NoSuchFieldException) {
        AppLoggerHolder.e("ReflectUtil", "getDeclaredField NoSuchFieldException: $cls, $fieldName")
        // The walk also ends when superclass is null, as for interfaces, and then yields null.
        if (cls == Object::class.java) {
            return null
        }
        cls.superclass?.let {
            getDeclaredFieldRecursive(it, fieldName)
        }
    }
}

fun setFieldValue(cls: Class<*>, fieldName: String, obj: Any?, value: Any?) {
    val field = getDeclaredFieldRecursive(cls, fieldName)
    if (field != null) {
        // Accessibility lets private fields be written. A null obj works only for a static field.
        // When no class declares the field, nothing is written.
        field.isAccessible = true
        field.set(obj, value)
    }
}

/**
 * The field as the class or its nearest superclass declares it; null when none does.
 */
fun findField(cls: Class<*>, fieldName: String): Field? = getDeclaredFieldRecursive(cls, fieldName)
