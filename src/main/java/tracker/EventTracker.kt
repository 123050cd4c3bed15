package tracker

import com.welsato.common.track.PageInfo

/** The page a screen's events are logged on. */
interface EventTracker {
    fun getCurrentPageInfo(): PageInfo?
}
