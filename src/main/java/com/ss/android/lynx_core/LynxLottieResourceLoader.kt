/*
 * Loads Lottie animation resources for a Lynx view by handing each URL to the resource service
 * looked up from the host kit view's hybrid context. A fetch config is filled in from this
 * loader's fields before the request. Failure to find the service is reported at once through
 * reject; the fetch itself completes later through ResourceLoadCallback.
 */
package com.ss.android.lynx_core

import com.bytedance.forest.model.Scene
import com.bytedance.forest.model.q_2
import com.bytedance.ies.xelement.bytedlottie.LynxBytedLottieView
import com.bytedance.lynx.hybrid.LynxKitView
import com.bytedance.lynx.hybrid.resourcex.g_2
import com.zenlafen.tasm.behavior.LynxContext
import com.ss.android.common.utility.context.BaseApplication
import lottie.LottieResource
import lottie.LottieResourceLoader

class LynxLottieResourceLoader(lynxContext: LynxContext) : LottieResourceLoader<LottieResource> {
    val enabled = true

    val scene: Scene? = null

    /**
     * Null when lynxContext.l() is not a LynxKitView, and the service lookup below then receives
     * null.
     */
    val hybridContext = (lynxContext.l() as? LynxKitView)?.hybridContext


    override fun loadResource(
        resUrl: String,
        resolve: LynxBytedLottieView.f_2,
        reject: LynxBytedLottieView.e_2
    ) {
        val iResourceServiceX =
            g_2.b(g_2.a, hybridContext)
        // Without a service nothing is fetched: reject gets the error and the application context,
        // and the method returns.
        if (iResourceServiceX == null) {
            reject.invoke(
                Throwable("resource service is null"),
                BaseApplication.getAppContext().context
            )
            return
        }
        val config = q_2(0)
        if (scene != null) {
            config.a = scene
        }
        if (hybridContext != null) {
            // The rl_container_uuid entry is added only when a hybrid context exists, taking its a
            // value.
            config.B.put("rl_container_uuid", hybridContext.a)
        }
        if (enabled.not()) {
            config.m = true
        }
        // The fetch is asynchronous, so the callback gets resolve, reject, the URL and this loader
        // to report the result later.
        iResourceServiceX.fetchResourceAsyncIfNeed(
            resUrl, config,
            ResourceLoadCallback(resolve, resUrl, reject, this)
        )
    }


}
