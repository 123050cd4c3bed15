/*
 * Holds the process-wide result of the Custom Tabs package lookup and runs CachedPackageNameLookup
 * on a miss.
 */
package com.ss.android.common.utility.customtabs

import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common.utility.model.GMResult

public object CustomTabsPackageCache {
    /**
     * 需要全局缓存
     * Ok -> 字符串非空包名
     * Err -> 没有可用包 | 空字符串包名
     */
    public var cachedPackageResult: GMResult<String, Unit>? = null

    /**
     *  包名内部缓存, 仅限进程期间有效
     */
    public fun getCachedPackageNameResult() : Pair<Boolean, String?> {
        val packageCache = cachedPackageResult

        // The first element reports whether the answer came from the cache.
        if (packageCache != null) {
            return true to packageCache.getDataOrNull()
        }

        // A miss runs the lookup, which fills the cache itself whenever a top activity exists.
        val executePackageNameLookup = ExtensionUtils
            .runSafely(CachedPackageNameLookup, null)

        return false to executePackageNameLookup
    }
}
