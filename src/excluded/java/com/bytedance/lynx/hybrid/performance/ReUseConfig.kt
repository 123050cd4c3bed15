/*
 * Settings for reusing view instances, keeping them both softly referenced in a synchronized map
 * and strongly in a lazily built evicting cache. Schema matching is a replaceable lambda that
 * defaults to string equality.
 */
package com.bytedance.lynx.hybrid.performance

import app.common.PerformanceToggle
import java.lang.ref.SoftReference
import java.util.Collections

class ReUseConfig {

    var reusableSchemas: List<String>? = null

    var excludedSchemas: List<String>? = null

    val reuseEnabled = true

    /**
     * The third LinkedHashMap argument, true, orders entries by access, so iteration runs from
     * least to most recently used.
     */
    val instanceCache: Map<String, SoftReference<PerformanceToggle>> = Collections.synchronizedMap(LinkedHashMap<String, SoftReference<PerformanceToggle>>(8, 0.75f, true))

    var maxCacheSize = Int.MAX_VALUE

    val cachedInstancesStrongRef = lazy {
        // The callback releases each value that the cache passes to it.
        EvictionLruCache<String, PerformanceToggle>({ _, value: PerformanceToggle ->
            // 释放资源
            value.release()
        }, maxCacheSize)
    }
    var reuseKey = ""

    var isMatchView : (schema1: String, schema2: String) -> Boolean = {schema1:String, schema2:String -> schema1 == schema2  }


    var identifier: String = ""

    var maxReuseCount: Int = -1
}
