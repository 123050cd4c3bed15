/*
 * Wraps a load-result callback. When the manager has a devTracker, it first logs a
 * dev_feature_stability event with the tracker's type and scene and a status of 1 or 0. It then
 * forwards the same result to the wrapped callback, if one is set.
 */
package com.ss.android.business.intelligence.splash

import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.logEventWithParams

internal class LoadFinishCallback(
    private val manager: LottieTemplateManager,
    private val loadFinishCallback: ((Boolean) -> Unit)?
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        val tracker = manager.devTracker
        if (tracker != null) {
            val params = LogParams().apply {
                put("type", tracker.type)
                put("scene", tracker.scene)
                put("state", "load_image_result")
                put("status", if (isSuccess) 1 else 0)
            }
            logEventWithParams("dev_feature_stability", params, false)
        }
        loadFinishCallback?.invoke(isSuccess)
    }
}
