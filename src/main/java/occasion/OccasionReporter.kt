/*
 * Reports an occasion by logging an item_ready event whose params carry the given occasion name
 * and status.
 */
package occasion

import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.EventTracker

object OccasionReporter {
    @JvmStatic
    fun reportOccasion(occasion: String, status: String) {
        EventTracker.logEventWithParams("item_ready", LogParams().apply {
            put("occasion_name", occasion)
            put("occasion_status", status)
        }, false)
    }

    const val DEFAULT_VALUE = 0
}
