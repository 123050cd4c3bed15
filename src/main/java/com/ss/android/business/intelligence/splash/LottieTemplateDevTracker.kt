/*
 * Reports whether a template asset loaded, as a dev_feature_stability event tagged with the scene.
 * The type is image or lottie, chosen from isImage when the tracker is built.
 */
package com.ss.android.business.intelligence.splash

import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.EventTracker

class LottieTemplateDevTracker(isImage: Boolean, val scene: String) {
    val type by lazy { if (isImage) "tiangong_template_image" else "tiangong_template_lottie" }

    fun trackLoadResult(status: Boolean) {
        EventTracker.logEvent(
            "dev_feature_stability",
            LogParams().apply {
                put("type", type)
                put("scene", scene)
                put("state", "load_lottie_result")
                // The boolean status is sent as 1 for loaded and 0 otherwise.
                put("status", if (status) 1 else 0)
            },
            false
        )
    }
}
