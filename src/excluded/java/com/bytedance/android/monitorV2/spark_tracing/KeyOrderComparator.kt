/*
 * Sorts ids so the one with the largest Int under key comes first, because equal timestamp minus
 * value is compared; non-Int counts as 0.
 */
package com.bytedance.android.monitorV2.spark_tracing

internal class KeyOrderComparator(val key: String, val timestamp: Long) : Comparator<String> {
    override fun compare(p0: String?, p1: String?): Int {
        val v0 = SparkTracing.engine?.getValue(p0!!, key, true).let { if (it is Int) it else 0 }
        val v1 = SparkTracing.engine?.getValue(p1!!, key, true).let { if (it is Int) it else 0 }
        return (timestamp - v0).compareTo(timestamp - v1)
    }
}
