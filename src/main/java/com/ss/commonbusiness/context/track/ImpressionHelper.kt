/*
 * Watches a RecyclerView's children and tells the callback when each item of the target type first
 * shows, then how long it stayed once its view is no longer counted as shown. The listeners
 * registered in init feed the visibleViews set. On each scroll change, onScrollChanged measures
 * the visible rect, tests every child with checkImpression and keeps visibleViews, impressedViews
 * and the first and last visible positions up to date. reportImpressions then compares
 * visibleViews against the impressions map. Layout changes post a delayed report, and stop empties
 * the sets before a final report, so every item still open gets its duration.
 */
package com.ss.commonbusiness.context.track

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ScreenUtils
import feed.list.FeedItem
import app.lifecycle3.ActivityStackManager
import logging.Logger
import feed.holder.BaseViewHolder

/**
 * Tracks which children of a [RecyclerView] holding items of the target class are visible on screen.
 */
class ImpressionHelper<T : FeedItem>(
    private val recyclerView: RecyclerView,
    private val targetClass: Class<T>,
    private val callback: ImpressionCallback<T>
) : ViewGroup.OnHierarchyChangeListener, View.OnLayoutChangeListener,
    ViewTreeObserver.OnScrollChangedListener {

    /**
     * True once the visible rect was non-empty on a scroll change; only then are children checked
     * one by one and a report run on each scroll.
     */
    private var tracking = false

    /**
     * Zero until checkImpression reads them from the top activity.
     */
    private var screenHeight = 0
    private var screenWidth = 0
    /**
     * Found once, while it is still zero or below; if no "container" ancestor is found it stays -1
     * and the search runs again on the next check.
     */
    private var toolbarYPosition = 0
    private var navigationBarHeight = 0
    /**
     * Kept free at the bottom of the screen: a 56dp strip above the navigation bar.
     */
    private var tabHeight: Int =
        UIUtils.dpToPx(BaseApplication.getAppContext(), 56).toInt()

    private var scrollCount: Int = 0
    /**
     * Set on the first drag; from then on lastImpressionIndex no longer follows
     * lastVisiblePosition.
     */
    private var userScrolling: Boolean = false

    /**
     * True asks for all four edges in range; false asks for one horizontal and one vertical edge.
     */
    var fullyVisible = false

    /**
     * Reset on each scroll change; they stay at these values when no child qualifies.
     */
    var firstVisiblePosition = Int.MAX_VALUE
    var lastVisiblePosition = -1

    /** The last position shown before the user first scrolled: the items seen by default. */
    var lastImpressionIndex = -1
        private set

    fun getLastIndex(): Int = lastImpressionIndex

    /** Ends tracking: every item still shown is reported with its duration. */
    fun stop() {
        // Emptying visibleViews first leaves nothing shown in reportImpressions, so each open item
        // is closed with its duration.
        tracking = false
        visibleViews.clear()
        impressedViews.clear()
        reportImpressions()
    }

    /**
     * In the RecyclerView's own coordinates, from getLocalVisibleRect.
     */
    private val visibleRect = Rect()
    private val visibleViews = LinkedHashSet<View>()
    /**
     * Item to the pair of adapter position at first sighting and start time in ms; the item's
     * equality decides what counts as the same item.
     */
    private val impressions = linkedMapOf<T, Pair<Int, Long>>()
    /**
     * Views that passed checkImpression, so a view is added or removed only when its result
     * changes.
     */
    private val impressedViews = HashSet<View>()

    /**
     * One instance, so removeCallbacks can cancel a report that is still pending.
     */
    private val impressionRunnable = ImpressionRunnable(this)

    init {
        // A ViewGroup holds one hierarchy listener, so this replaces any set before.
        recyclerView.setOnHierarchyChangeListener(this)
        recyclerView.addOnLayoutChangeListener(this)
        recyclerView.viewTreeObserver.addOnScrollChangedListener(this)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {
                if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolling = true
                }
            }
        })
    }

    private fun checkImpression(view: View): Boolean {
        if (recyclerView == null) {
            return false
        }
        val pos = IntArray(2)
        view.getLocationInWindow(pos)
        // Walks up the ancestors for the view with id "container" and takes its top on screen as
        // the upper bound for items.
        if (toolbarYPosition <= 0) {
            var toolbarBottom = -1
            val resourceId = recyclerView.context?.resources?.getIdentifier("container", "id",
                recyclerView?.context?.packageName)?:-1
            var parent  = recyclerView.parent
            while (resourceId > 0 && parent != null) {
                if(parent is ViewGroup) {
                    parent =parent as ViewGroup
                    if(parent.id == resourceId) {
                        val pos = IntArray(2)
                        parent.getLocationOnScreen(pos)
                        toolbarBottom = pos[1]
                        break
                    }
                }
                parent = parent.parent
            }
            toolbarYPosition = toolbarBottom
        }

        // Screen sizes are read again on every check.
        ActivityStackManager.getTopActivity()?.run {
            screenHeight = ScreenUtils.getRealScreenHeight(this)
            screenWidth = ScreenUtils.getScreenWidth(this)
            navigationBarHeight = ScreenUtils.getNavigationBarHeight(this)
        }
        // view.left and view.top are in the RecyclerView's coordinates, the same space as
        // visibleRect.
        val intersects = visibleRect.contains(view.left, view.top) ||
                visibleRect.contains(view.right, view.top) ||
                visibleRect.contains(view.left, view.bottom) ||
                visibleRect.contains(view.right, view.bottom)
        val leftCanShow = pos[0] in 0..screenWidth
        val rightCanShow = pos[0] + view.width in 0..screenWidth
        // The lower bound is the screen height less the nav bar and tab. With 2400, 120 and 168 it
        // is 2112, so a view at y 2000 and 300 tall has its top inside and its bottom at 2300
        // outside.
        val topCanShow = pos[1] in toolbarYPosition..(screenHeight - navigationBarHeight - tabHeight)
        val bottomCanShow =
            pos[1] + view.height in toolbarYPosition..(screenHeight - navigationBarHeight - tabHeight)
        Logger.d(
            TAG,
            "leftCanShow $leftCanShow rightCanShow $rightCanShow topCanShow $topCanShow bottomCanShow $bottomCanShow"
        )
        Logger.d(
            TAG,
            "pos[1] ${pos[1]} toolbarYPosition ${toolbarYPosition} screenHeight ${screenHeight} navigationBarHeight ${navigationBarHeight} tabHeight ${tabHeight}"
        )
        // In the example above, that view counts only when fullyVisible is false.
        return if (fullyVisible) {
            intersects && leftCanShow && rightCanShow && topCanShow && bottomCanShow
        } else {
            intersects && (leftCanShow || rightCanShow) && (topCanShow || bottomCanShow)
        }
    }

    /**
     * Gives the holder's item only when the holder is a BaseViewHolder whose item is of the target
     * class.
     */
    private fun findTrackable(recyclerView: RecyclerView, view: View): T? {
        val holder = recyclerView.getChildViewHolder(view)
        return if (holder is BaseViewHolder<*> &&
            targetClass.isInstance(holder.item) && holder.item != null
        ) {
            @Suppress("UNCHECKED_CAST")
            holder.item as T
        } else {
            null
        }
    }

    override fun onChildViewAdded(parent: View?, child: View?) {
        if (parent !is RecyclerView || child == null) {
            return
        }
        findTrackable(parent, child) ?: return

        // Added on attach with no position check.
        visibleViews.add(child)
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {
        if (parent !is RecyclerView || child == null) {
            return
        }
        // Leaving visibleViews means the next report closes this item with its duration.
        visibleViews.remove(child)
        impressedViews.remove(child)
    }

    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int,
        oldRight: Int, oldBottom: Int
    ) {
        v?.run {
            if (this == recyclerView) {
                // Each layout cancels the pending report and posts a new one, so a burst of
                // layouts gives one report 200ms after the last.
                v.removeCallbacks(impressionRunnable)
                v.postDelayed(impressionRunnable, 200)
            }
        }
    }

    override fun onScrollChanged() {
        if (recyclerView != null) {
            visibleRect.setEmpty()
            recyclerView.getLocalVisibleRect(visibleRect)
            firstVisiblePosition = Int.MAX_VALUE
            lastVisiblePosition = -1

            if (this.tracking) {
                //可见区域判断
                if (visibleRect.width() <= 0 || visibleRect.height() <= 0 ||
                    // bottom小于距离底部小于0说明view未滚进可见区
                    visibleRect.bottom <= 0 ||
                    // right小于距离右端小于0说明view未滚进可见区
                    visibleRect.right <= 0 ||
                    // left大于屏幕宽度即滚动出了可见区
                    (screenWidth > 0 && visibleRect.left >= screenWidth)
                ) {
                    // The sets stay as they are; with tracking off, no report runs below.
                    tracking = false

                } else {
                    with(recyclerView) {
                        for (i in 0 until this.childCount) {
                            val view = getChildAt(i)
                            val can = checkImpression(view)
                            // Only changes matter: a view newly passing is added, and a view that
                            // stops passing is dropped.
                            if (!impressedViews.contains(view) && can) {
                                impressedViews.add(view)
                                visibleViews.add(view)

                            } else if (impressedViews.contains(view) && !can) {
                                impressedViews.remove(view)
                                visibleViews.remove(view)
                            }
                            if (can) {
                                val pos = recyclerView.getChildAdapterPosition(view)
                                if (pos < firstVisiblePosition) {
                                    firstVisiblePosition = pos
                                }
                                if (pos > lastVisiblePosition) {
                                    lastVisiblePosition = pos
                                }
                            }
                        }
                    }
                }
            } else {
                if (visibleRect.width() > 0 && visibleRect.height() > 0 && visibleRect.bottom > 0
                    && visibleRect.right > 0
                ) {
                    with(recyclerView) {
                        // On starting, every trackable child is counted without checkImpression.
                        tracking = true
                        for (i in 0 until this.childCount) {
                            val view = getChildAt(i)
                            findTrackable(recyclerView, view)?: continue
                            visibleViews.add(view)
                            val pos = recyclerView.getChildAdapterPosition(view)
                            if (pos < firstVisiblePosition) {
                                firstVisiblePosition = pos
                            }
                            if (pos > lastVisiblePosition) {
                                lastVisiblePosition = pos
                            }
                        }
                    }
                }
            }
        }
        // Until the first drag this follows lastVisiblePosition, so it holds the last item shown
        // by default.
        if (!userScrolling) {
            lastImpressionIndex = lastVisiblePosition
        }
        if (this.tracking) {
            // Runs at once on each scroll while tracking, apart from the delayed run after
            // layouts.
            impressionRunnable.run()
        }
    }


    /**
     * Reports each item once when its view becomes visible, then how long it stayed, once its view
     * is gone from the visible ones.
     */
    internal fun reportImpressions() {
        // One timestamp serves both new start times and durations in this pass.
        val now = System.currentTimeMillis()
        val shown = HashSet<T>()
        for (view in visibleViews.toList()) {
            // Views whose holder no longer has a target item are skipped, so their items count as
            // gone.
            val item = findTrackable(recyclerView, view) ?: continue
            val position = recyclerView.getChildAdapterPosition(view)
            shown.add(item)
            // Only the first sighting is reported; the position and start time are kept from then.
            if (!impressions.containsKey(item)) {
                impressions[item] = position to now
                callback.onImpression(item, position)
            }
        }
        val iterator = impressions.entries.iterator()
        while (iterator.hasNext()) {
            val (item, start) = iterator.next()
            if (item !in shown) {
                // Removing through the iterator allows deletion during the walk; an item started
                // at 1000 and gone at 4500 is reported with 3500.
                iterator.remove()
                callback.onImpressionWithDuration(item, start.first, now - start.second)
            }
        }
    }

    interface ImpressionCallback<T : Any> {
        fun onImpression(item: T, position: Int)
        fun onImpressionWithDuration(item: T, position: Int, durationMs: Long)
    }

    companion object {
        const val TAG = "ImpressionHelper"
    }

}

/** The debounced run after a layout, and the run on each scroll while tracking. */
private class ImpressionRunnable(private val helper: ImpressionHelper<*>) : Runnable {
    override fun run() {
        // The report runs against the helper's current sets.
        helper.reportImpressions()
    }
}
