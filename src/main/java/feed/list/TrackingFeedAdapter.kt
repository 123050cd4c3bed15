/*
 * A FeedAdapter that tracks the holders currently attached to the window, adding each on attach
 * and removing it on detach. flushExposures exposes every attached ExposableHolder right away,
 * while postExposuresDelayed posts an ExposureRunnable to each exposable holder's view.
 */
package feed.list

import com.ss.android.common.utility.utils.ServerTimeClock
import feed.holder.BaseViewHolder

open class TrackingFeedAdapter : FeedAdapter() {
    
    @JvmField
    val holders = mutableListOf<BaseViewHolder<FeedItem>>()
    
    final override fun attachHolder(holder: BaseViewHolder<FeedItem>) {
        super.attachHolder(holder)
        holders.add(holder)
    }
    
    final override fun detachHolder(holder: BaseViewHolder<FeedItem>) {
        super.detachHolder(holder)
        holders.remove(holder)
    }
    
    fun flushExposures() {
        holders.forEach { holder ->
            if (holder is ExposableHolder) {
                ServerTimeClock.getCurrentTimeSeconds()
                holder.expose()
            }
        }
    }
    
    fun postExposuresDelayed(minVisibleDurationMillis: Long) {
        holders.forEach { holder ->
            if (holder is ExposableHolder && holder.isExposable()) {
                // A holder without an exposure view is skipped; a posted runnable runs later on
                // the view's UI thread.
                holder.getExposureView()?.post(
                    ExposureRunnable(holder, minVisibleDurationMillis)
                )
            }
        }
    }
}
