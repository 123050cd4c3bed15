/*
 * Fetches a resource URL through the resource service obtained for the Lynx view's hybrid context
 * and reports the outcome to resolve or reject. The hybrid context is read once, at construction.
 * Each fetch fills a q_2 config with the scene, the container id and the cache flag, then calls
 * fetchResourceAsyncIfNeed. Its response's file path and origin string are mapped into a b result.
 */
package com.ss.android.lynx_core

import android.net.Uri
import com.bytedance.forest.model.Scene
import com.bytedance.ies.xelement.api.XResourceFrom
import com.bytedance.ies.xelement.api.XResourceType
import com.bytedance.lynx.hybrid.LynxKitView
import com.bytedance.lynx.hybrid.param.HybridContext
import com.ss.android.common.utility.context.BaseApplication
import j.c.n.i.q_2
import j.c.t.c.g.a
import j.c.t.c.g.b
import j.c.x.a.o0.f_2
import j.q.k.p0.w

class SparkXResourceLoader(
    lynxContext: w,
    val cacheEnabled: Boolean = true,
    val scene: Scene? = null,
) : a<b> {

    /**
     * Null when lynxContext.k() is not a LynxKitView; the service lookup and the container id then
     * both get no context.
     */
    val hybridContext: HybridContext? = (lynxContext.k() as? LynxKitView)?.hybridContext

    override fun a(resUrl: String, resolve: (b) -> Unit, reject: (Throwable, Boolean) -> Unit) {
        val resourceService = f_2.a.a(hybridContext, false)
        if (resourceService == null) {
            // Without a service, the request fails at once, and no config is built.
            reject(Throwable("resource service is null"), BaseApplication.c.a().b())
            return
        }
        val config = q_2()
        scene?.let {
            config.a_4 = scene
        }
        hybridContext?.let { config.D["rl_container_uuid"] = hybridContext.a_4 }
        // When cacheEnabled is false, the config's n flag is turned on; otherwise it keeps its
        // default.
        if (!cacheEnabled) {
            config.n = true
        }
        resourceService.fetchResourceAsyncIfNeed(resUrl, config) {
            val filePath = it.d()
            // Success needs both the b_4 flag and a file path; if either is missing, reject
            // receives a Throwable built from it.d.
            if (it.b_4 && filePath != null) {
                resolve(
                    b(Uri.parse(resUrl)).also { loadedResource ->
                        loadedResource.b = filePath
                        // Example: e equal to "builtin" gives ASSET and BUILTIN, and "cdn" gives
                        // DISK and CDN. An unknown origin gives DISK with a null origin.
                        loadedResource.c = when {
                            it.e == "builtin" -> XResourceType.ASSET // 捆绑包
                            else -> XResourceType.DISK
                        }
                        loadedResource.d = when (it.e) {
                            "gecko" -> XResourceFrom.GECKO
                            "cdn" -> XResourceFrom.CDN
                            "builtin" -> XResourceFrom.BUILTIN
                            else -> null
                        }
                    }
                )
            } else {
                reject(
                    Throwable(it.d.toString()),
                    BaseApplication.c.a().b()
                )
            }
        }
    }
}
