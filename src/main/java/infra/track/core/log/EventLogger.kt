package infra.track.core.log

import android.app.Activity
import com.welsato.common.track.CommonEventTracker

/** The Gauth AI pages' show events: what came into view, in [params]. */
object EventLogger {
    fun logEvent(activity: Activity?, params: Map<String, Any?>) =
        CommonEventTracker.logCustomEvent("item_show", extra = params)
}
