/*
 * Wraps a value of a subclass-chosen type and treats two params as equal only when their concrete
 * classes and values match.
 */
package com.bytedance.ies.tools.prefetch

abstract class TypedParam<out T>(
    val value: T
) {

    interface WithSpecifiedType {
        fun getDataType(): String
    }

    override fun equals(other: Any?): Boolean {
        val another = other as? TypedParam<*> ?: return false
        return (another::class.java == this::class.java) && (another.value == this.value)
    }

    override fun hashCode(): Int {
        // A null value hashes to 0, and different subclasses holding equal values share a hash.
        return value?.hashCode() ?: 0
    }

}
