// Stand-in for the course video player (a player and renderer; no registry serves it): the page-stay tracking of a
// player page. It times the page's stays and reports them, with the params the page fills in.
package app.core.video.player.track

import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo
import com.welsato.common.track.TrackEvent
import com.welsato.common.track.TrackEventHandler

class PageTracker(private val fillParams: (LogParams) -> Unit) {
    /** The page the player page reports as its own. */
    var fromPageInfoCache: PageInfo? = null
    /** The stay under way: null before the page starts and after it ended. */
    var pageTrackManagerCache: PageTracker? = null
        private set
    private var startTime = 0L

    fun onPageCreated() {
        report("video_page_create", 0L)
    }

    fun onPageStart() {
        startTime = System.currentTimeMillis()
        pageTrackManagerCache = this
    }

    fun onPageEnd() {
        pageTrackManagerCache = null
        report("video_page_stay", System.currentTimeMillis() - startTime)
    }

    /** Sends [name] with the page's params, and the [duration] when one is given, to [handler] when there is one. */
    fun report(name: String, duration: Long, params: Map<String, Any> = emptyMap(), handler: TrackEventHandler? = null) {
        val event = TrackEvent.create(name)
        fromPageInfoCache?.let { event.params.put("page_name", it.pageName) }
        if (duration > 0) event.params.put("duration", duration)
        params.forEach { (key, value) -> event.params.put(key, value) }
        fillParams(event.params)
        if (handler != null) EventLogger.trackEvent(handler, event) else EventLogger.reportEvent(event)
    }
}
