package shared.analytics.event.log

import android.app.Activity
import com.welsato.common.track.CommonEventTracker

/** The interests page's show and click events, what happened in [params]. */
object EventLogger {
    fun logShow(activity: Activity?, params: Map<String, Any?>) =
        CommonEventTracker.logCustomEvent("item_show", extra = params)

    fun logClick(activity: Activity?, params: Map<String, Any?>) =
        CommonEventTracker.logClickButton(extra = params)
}
