/*
 * Holds no state: every DynamicSparkSecurityResult equals every other one, shares the class hash,
 * and prints the same fixed text.
 */
package com.bytedance.hybrid.spark.security.api

class DynamicSparkSecurityResult {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DynamicSparkSecurityResult
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "DynamicSparkSecurityResult(result=null, haveHandler=false, handled=false)"
    }
}
