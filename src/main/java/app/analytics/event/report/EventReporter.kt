package app.analytics.event.report

import android.app.Activity
import com.welsato.common.track.CommonEventTracker

/** The guide's click and toast events, what happened in [params]. */
object EventReporter {
    fun report(activity: Activity?, params: Map<String, Any?>) =
        CommonEventTracker.logClickButton(extra = params)
}
