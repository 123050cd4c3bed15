// Stand-in for the forest resource loader SDK (outside SDK, no registry serves it): a fetch's
// result, as Forest.fetchSync fills it.
package com.bytedance.forest.model

import com.bytedance.forest.model.provider.DataProvider

class Response(val url: String) {
    /** True once a fetcher served the url. */
    var isReady = false
    /** The fetcher that served it: memory, gecko, builtin or cdn. */
    var source: String? = null
    var dataProvider: DataProvider? = null
    /** Why each fetcher failed, when none served the url. */
    var errorInfo: String? = null

    fun provideBytes(): ByteArray? =
        dataProvider?.let { it.getBytes() ?: runCatching { it.openStream()?.use { s -> s.readBytes() } }.getOrNull() }
}
