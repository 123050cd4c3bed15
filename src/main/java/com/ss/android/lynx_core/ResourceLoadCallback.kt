package com.ss.android.lynx_core

import com.bytedance.forest.model.Response
import com.bytedance.ies.xelement.bytedlottie.LynxBytedLottieView
import com.ss.android.common.utility.context.BaseApplication
import lottie.LottieResource

/**
 * Hands the animation file that [loader] fetched for [url] to the lottie-view ([resolve]), or the
 * failure ([reject]).
 */
class ResourceLoadCallback(
    private val resolve: LynxBytedLottieView.f_2,
    private val url: String,
    private val reject: LynxBytedLottieView.e_2,
    loader: LynxLottieResourceLoader
) : com.bytedance.lynx.hybrid.ResourceLoadCallback() {
    override fun onError(message: String) {
        reject.invoke(Throwable(message), BaseApplication.getAppContext().context)
    }

    override fun onResponse(response: Response, data: ByteArray) {
        resolve.invoke(LottieResource(url, data))
    }
}
