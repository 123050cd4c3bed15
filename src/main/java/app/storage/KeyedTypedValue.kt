/*
 * Pairs a value with a string key and its reflective Type.
 */
package app.storage

import java.lang.reflect.Type

class KeyedTypedValue<out T>(val value: T, val key: String, val type: Type) {
    val valid: Boolean = true
}
