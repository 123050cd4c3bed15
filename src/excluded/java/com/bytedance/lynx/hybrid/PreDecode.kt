/*
 * Gets a decoded template bundle for the context url from the memory cache, then from the public
 * cache, and loads and decodes the raw bytes only when both miss. Whichever path is taken, the
 * bundle and response are stored in the hybrid context under their class keys for later steps to
 * read. A fresh decode goes into the public cache only when needPublicCache is true and a response
 * exists, together with a value looked up from the template's abParams. If decoding throws, the
 * loaded result is returned without a bundle from this function.
 */
package com.bytedance.lynx.hybrid

import com.bytedance.forest.Forest
import com.bytedance.forest.model.Response
import com.bytedance.lynx.hybrid.param.HybridContext
import com.bytedance.lynx.hybrid.utils.HybridLogger
import com.zenlafen.tasm.TemplateBundle

internal suspend fun preDecode(
        hybridContext: HybridContext,
        forest: Forest,
        needPublicCache: Boolean?
): TemplateLoadResult {

    // Reuse an already cached bundle if there is one
    var ct = LynxTemplateBundleCache.getFromMemory(hybridContext.url)
    // The public cache is queried only on a memory miss.
    if (ct == null) {
        ct = LynxTemplateBundleCache.getFromPublic(hybridContext.url)
    }
    if (ct != null) {
        hybridContext.put(TemplateBundle::class.java, ct.bundle)
        hybridContext.put(Response::class.java, ct.response)
        // A cache hit returns without loading, so the bytes field is null: the bundle is already
        // decoded.
        return TemplateLoadResult(
                hybridContext.url,
                ct.response,
                null,
                ct.bundle
        ).apply {
            TaskStatus.SUCCESS
        }
    }
    val result = TemplateLoader.loadTemplateAsync(hybridContext).await()
    val response = result.response
    val tplData = result.bytes
    return try {
        val startTs = System.currentTimeMillis()
        val tplBundle = TemplateBundle.a(tplData)
        val abParams = tplBundle.b()["abParams"]
        // A list such as ["a", "b"] becomes "a,b"; a missing or non-list value gives null, which
        // skips the lookup.
        val snapshotConfig = (abParams as? List<*>)?.joinToString(separator = ",")
        val snapshotCardsCfg = snapshotConfig?.let {
            HybridEnvironment.instance.baseInfoConfig?.getABParamsValue(it)
        }
        // A null needPublicCache counts as false.
        if (needPublicCache == true && response != null) {
            hybridContext.run {
                LynxTemplateBundleCache.put(
                        url,
                        CachedTemplate(
                                tplBundle,
                                response,
                                snapshotCardsCfg
                        )
                )
            }
        }
        HybridLogger
                .log(
                        "decode templateBundle cost: ${System.currentTimeMillis() - startTs}; url=${hybridContext.url}",
                        tag = "DeferredLynxTemplateTool"
                )
        hybridContext.put(TemplateBundle::class.java, tplBundle)
        hybridContext.put(Response::class.java, response)
        hybridContext.host.let {
            if (it is LynxKitInitParams) {
            }
        }
        TaskStatus.SUCCESS
        // Sets the bundle on the loader's own result object and returns that object.
        result.apply { bundle = tplBundle }
    } catch (t: Throwable) {
        TaskStatus.SUCCESS
        t.message
        result
    }
}
