package feed.list

import android.view.View

/**
 * A feed holder that reports when it is seen: TrackingFeedAdapter exposes the attached ones, at once
 * or once their exposure view has shown for a while.
 */
interface ExposableHolder {
    fun isExposable(): Boolean

    fun getExposureView(): View?

    fun expose()
}
