/*
 * Awaits preDecodeAsync with public caching on, then passes a cache key built from the context and
 * the schema url to the decoded bundle's d. Exceptions thrown in that step are caught, so both
 * paths return the decode result unchanged.
 */
package com.bytedance.lynx.hybrid

import android.net.Uri
import com.bytedance.forest.Forest
import com.bytedance.lynx.hybrid.param.HybridContext
import com.bytedance.lynx.hybrid.util.CacheKeyUtil
import hybrid.SchemaParser

internal suspend fun preCodeCache(
        hybridContext: HybridContext,
        forest: Forest
): TemplateLoadResult {
    val result = TemplateLoader.preDecodeAsync(hybridContext, forest, true).await()
    val schemaParam = SchemaParser.parse(hybridContext.url)
    // The schema url is used unless it is null or empty; only then does surl take its place.
    val uri = Uri.parse(
            if (schemaParam.url.isNullOrEmpty()) schemaParam.surl else schemaParam.url
    )
    return try {
        val updatedUrl = uri.toString()
        // With a null bundle the safe call skips d, so no cache key is computed.
        result.bundle?.d(
                CacheKeyUtil.getCacheKey(hybridContext, updatedUrl)
        )
        TaskStatus.SUCCESS
        result
    } catch (t: Throwable) {
        TaskStatus.SUCCESS
        t.message
        result
    }
}
