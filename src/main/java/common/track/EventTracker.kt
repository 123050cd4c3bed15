package common.track

import android.app.Activity
import com.welsato.common.track.CommonEventTracker
import track.EventSink

/** The copilot modules' click and show events, sent from the activity's page. */
object EventTracker {
    fun logClick(activity: Activity?, buttonType: String? = null, moduleName: String? = null, extras: Map<String, Any?>? = null) =
        CommonEventTracker.logClick(activity as? EventSink, buttonType = buttonType, moduleName = moduleName, params = extras)

    fun logShow(activity: Activity?, moduleName: String? = null, extras: Map<String, Any?>? = null) =
        CommonEventTracker.logItemShow(activity as? EventSink, extra = (extras ?: emptyMap()) + listOfNotNull(moduleName?.let { "module_name" to it }))
}
