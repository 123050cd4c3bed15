package lib.common.base.ui.page.presenter

import com.ss.commonbusiness.context.track.logEventWithParams
import com.welsato.common.track.LogParams

/**
 * Reports the pages that a Lynx container shows, under the container's bundle (its scene). Until
 * [setup] has named the bundle, nothing is reported.
 */
class PagePresenter {
    private var scene: String? = null

    fun setup(bundle: String) {
        scene = bundle
    }

    /** Reports that the page [name] is shown, in the same stability event as the page's start. */
    fun onShow(name: String) {
        val scene = scene ?: return
        logEventWithParams("dev_feature_stability", LogParams().apply {
            put("scene", scene)
            put("page", name)
        }, false)
    }
}
