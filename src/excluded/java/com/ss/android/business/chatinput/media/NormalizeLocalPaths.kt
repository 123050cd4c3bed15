/*
 * Runs each local path through ChatInputLocalMediaCache.normalizePath with the context's cache
 * directories and drops any path that yields null.
 */
package com.ss.android.business.chatinput.media

import android.content.Context

private fun normalizeLocalPaths(localPaths: List<String>, context: Context): List<String> {
    return localPaths.mapNotNull { source ->
        ChatInputLocalMediaCache.normalizePath(
            cacheDir = context.cacheDir,
            externalCacheDir = context.externalCacheDir,
            sourcePath = source,
        )
    }
}
