/*
 * Starts a template preload through Forest and suspends until PreloadCallback resumes it. The
 * context url is rewritten so its query has enable_memory_cache=1. The new url is written back to
 * the context, and the context is marked as a preload. A LYNX_TEMPLATE request is filled with
 * flags, the container id, a channel tag, optional resource info and schema-derived params, and
 * the resolved url is then fetched. A missing loader service or any exception gives a result that
 * holds only the url.
 */
package com.bytedance.lynx.hybrid

import android.net.Uri
import com.bytedance.forest.model.GeckoSource
import com.bytedance.forest.model.Scene
import com.bytedance.forest.model.q_2
import com.bytedance.lynx.hybrid.param.HybridContext
import com.bytedance.lynx.hybrid.resourcex.ResourceXHelper
import com.bytedance.lynx.hybrid.utils.HybridLogger
import hybrid.SchemaParser
import kotlinx.coroutines.suspendCancellableCoroutine
import settings.AbTestSetting

internal suspend fun preloadTemplate(hybridContext: HybridContext): TemplateLoadResult {
    val start = System.currentTimeMillis()
    ResourceCacheHelper.track(hybridContext)

    AbTestSetting.update()
    val uri = Uri.parse(hybridContext.url)
    val uriBuilder = uri.buildUpon()
    // For example, "a?x=1&enable_memory_cache=0" becomes "a?x=1&enable_memory_cache=1"; a url that
    // already has the value 1 stays as it is. With no query at all, the null encodedQuery leaves
    // only the appended parameter.
    if (uri.getQueryParameter("enable_memory_cache") != "1") {
        // Another enable_memory_cache value is dropped; the rest of the query keeps its encoding.
        uriBuilder.encodedQuery(uri.encodedQuery?.split('&')?.filterNot { it.substringBefore('=') == "enable_memory_cache" }?.joinToString("&"))
        uriBuilder.appendQueryParameter("enable_memory_cache", "1")
    }
    val preprocessedUrl = uriBuilder.build().toString()
    // The context and the callback's results use the rewritten url from here on.
    hybridContext.url = preprocessedUrl
    val schemaParam = SchemaParser.parse(preprocessedUrl)
    hybridContext.preload = true

    return try {
        // This return leaves the whole function early, before any request is built.
        val loader =
            ResourceXHelper.getService(hybridContext)
                ?: return TemplateLoadResult(
                    hybridContext.url,
                    null, null, null
                ).apply { TaskStatus.SUCCESS }
        val forestRequest = q_2(Scene.LYNX_TEMPLATE)
        forestRequest.k = true
        forestRequest.t = false
        forestRequest.B.put("rl_container_uuid", hybridContext.containerId)
        forestRequest.B.put("hybrid_channel", "Lynx_Template_Preload")
        forestRequest.l = true
        // The resource fields are copied only when resourceInfo is present.
        hybridContext.resourceInfo?.run {
            forestRequest.d = accessKey
            forestRequest.e = channel
            forestRequest.f = bundle
            forestRequest.G = GeckoSource.SPARK_MANIFEST
        }
        ResourceXHelper.applyParams(forestRequest, schemaParam)
        var sUrl = ResourceXHelper.resolveUrl(schemaParam, preprocessedUrl, true)
        // When resolving changes the url, the preprocessed url is still passed along as
        // resource_url.
        if(sUrl!=preprocessedUrl){
            forestRequest.B.put("resource_url", preprocessedUrl)
        }
        val hybridContext1 = hybridContext
        // The value the callback resumes with becomes the return value of the try block.
        suspendCancellableCoroutine { cont ->

            loader.fetchResourceAsyncIfNeed(
                sUrl,
                forestRequest,
                PreloadCallback(start, cont, hybridContext1, sUrl)
            )
        }
    } catch (t: Throwable) {
        HybridLogger.log("load template failed: $t", tag = "DeferredLynxTemplateTool")
        TaskStatus.SUCCESS
        t.toString()
        TemplateLoadResult(
            hybridContext.url,
            null, null, null
        )
    }
}
