/*
 * Wraps the callback used after a Lottie load failure. When the manager has a devTracker, the
 * background image result is logged as a dev_feature_stability event with a status of 1 or 0. The
 * result is then passed on unchanged to the wrapped callback, if one is set.
 */
package com.ss.android.business.intelligence.splash

import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.logEventWithParams

internal class OnLottieLoadFailCallback(
    private val manager: LottieTemplateManager,
    private val loadFinishCallback: ((Boolean) -> Unit)?
) : (Boolean) -> Unit {
    override fun invoke(isPicLoadSuccess: Boolean) {
        val tracker = manager.devTracker
        if (tracker != null) {
            val params = LogParams().apply {
                put("type", tracker.type)
                put("scene", tracker.scene)
                put("state", "load_image_result")
                put("status", if (isPicLoadSuccess) 1 else 0)
            }
            logEventWithParams("dev_feature_stability", params, false)
        }
        loadFinishCallback?.invoke(isPicLoadSuccess)
    }
}
