/*
 * Scrolls a horizontal row of chat item views to the left in an endless loop. setData,
 * startAnimation and stopAnimation post their work to the main thread, and startAnimation turns on
 * the sync callback, which runs advanceFrame on each call. advanceFrame first appends views until
 * the row covers the width plus a buffer, cycling through data with currentIndex. It takes each
 * view from a per-type ViewRecycler pool or creates it through the Adapter. It then moves the row
 * by shrinking the first child's start margin by elapsed time times velocity, and recycles
 * children that have scrolled fully out. setAdapter must come first, because frames add nothing
 * without an adapter.
 */
package com.ss.android.business.community.widget

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.business.community.chat.ChatItem
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChoreographerUtils
import com.ss.android.common.utility.utils.MainThreadHandler
import kotlin.math.abs

class MarqueeListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    interface Adapter {
        fun getType(data: ChatItem): Int
        fun createView(type: Int): View
        fun bindView(data: ChatItem, view: View)
    }

    /**
     * Zeroing lastScrollTime means the first frame after a restart only records the time and does
     * not scroll by the whole paused interval.
     */
    fun stopAnimation() {
        MainThreadHandler.post {
            animating = false
            lastScrollTime = 0
            ChoreographerUtils.toggleSync(syncCallback, false)
        }
    }

    fun setAdapter(adapter: Adapter) {
        this.adapter = adapter
    }

    internal val data = ArrayList<ChatItem>()

    /**
     * Keeps at most maxDataSize items and tries to stay on the same message. The item at
     * currentIndex is looked up by message uuid in the new list. If it is gone, currentIndex
     * becomes -1, which advanceFrame resets to 0.
     */
    fun setData(data: List<ChatItem>) {
        MainThreadHandler.post(object : () -> Unit {
            override fun invoke() {
                val current = if (currentIndex in 0 until this@MarqueeListView.data.size) {
                    this@MarqueeListView.data[currentIndex]
                } else {
                    null
                }
                this@MarqueeListView.data.clear()
                if (data.size > maxDataSize) {
                    this@MarqueeListView.data.addAll(data.subList(0, maxDataSize))
                } else {
                    this@MarqueeListView.data.addAll(data)
                }
                current?.let {
                    // 设置老的位置到新的数据上
                    val index = this@MarqueeListView.data.indexOfFirst {
                        it.message?.uuid == current.message?.uuid
                    }
                    currentIndex = index
                }
            }
        })
    }


    fun setVelocity(velocity: Float) {
        this.velocity = velocity
    }

    /**
     * The animating check stops repeated calls from toggling sync again, and an empty list never
     * starts it.
     */
    fun startAnimation() {
        MainThreadHandler.post {
            if (!animating && !this@MarqueeListView.data.isNullOrEmpty()) {
                animating = true
                ChoreographerUtils.toggleSync(syncCallback, true)
            }
        }
    }

    private var adapter: Adapter? = null
    internal var animating = false
    private var lastScrollTime = 0L
    /**
     * Scroll speed in pixels per second, 150dp by default; setVelocity replaces it with a value in
     * the same unit.
     */
    private var velocity = BaseApplication.instance.resources.displayMetrics.density * 150 + 0.5f
    private val recycler = ViewRecycler()
    /**
     * Index into data of the next item to append; -1 or any other out-of-range value is reset to 0
     * before it is used.
     */
    private var currentIndex = -1
    private val maxItemWidth = with(BaseApplication.instance) {
        ScreenUtils.getScreenWidth(this) - (resources.displayMetrics.density * 40 + 0.5f).toInt()
    }
    private val itemMargin = (BaseApplication.instance.resources.displayMetrics.density * 12 + 0.5f).toInt()
    internal var maxDataSize = 20

    /**
     * Pools detached views by adapter type so advanceFrame can rebind them instead of creating new
     * ones.
     */
    class ViewRecycler {
        val views = mutableMapOf<Int, MutableList<View>>()

        fun recycle(type: Int, view: View) {
            (view.parent as? ViewGroup)?.removeView(view)
            val list = views.getOrPut(type) {
                arrayListOf()
            }
            list.add(view)
        }
    }

    /**
     * Type of each view added to the row, so a view leaving the left edge returns to the right
     * pool; views with no entry are simply removed.
     */
    private val viewTypes = LinkedHashMap<View, Int>()

    companion object {
        // Extra width beyond the view's own width that advanceFrame keeps filled, so the next item
        // is already laid out before it scrolls in.
        private val bufferWidth = (BaseApplication.instance.resources.displayMetrics.density * 30 + 0.5f).toInt()
        // AT_MOST with a very large size lets each item measure to its content width.
        private val unspecifiedMeasureSpec = View.MeasureSpec.makeMeasureSpec((1 shl 29) - 1, View.MeasureSpec.AT_MOST)
        private fun advanceFrame(view: MarqueeListView) {
            var consumedWidth = if (view.childCount > 0) {
                val lastChild = view.getChildAt(view.childCount - 1)
                lastChild.right
            } else {
                0
            }
            // Append items until the row reaches past the visible width
            while (consumedWidth < view.measuredWidth + bufferWidth) {
                // If childWidth is still Int.MAX_VALUE, no view was added (no data, no adapter, or
                // a zero measured width), and that ends the loop.
                var childWidth = Int.MAX_VALUE
                var newView: View? = null
                if (!view.data.isNullOrEmpty()) {
                    view.adapter?.let { adapter ->
                        if (view.currentIndex !in 0 until view.data.size) {
                            view.currentIndex = 0
                        }
                        val data = view.data[view.currentIndex]
                        val type = adapter.getType(data)
                        val views = view.recycler.views[type]
                        if (!views.isNullOrEmpty()) {
                            newView = views.removeAt(0)
                        }
                        if (newView == null) {
                            newView = view.adapter?.createView(type)
                        }
                        if (newView != null) {
                            adapter.bindView(data, newView!!)
                            newView!!.measure(unspecifiedMeasureSpec, unspecifiedMeasureSpec)
                            // Items wider than maxItemWidth are clipped to it; currentIndex still
                            // advances even when the measured width is zero.
                            if (newView!!.measuredWidth > 0) {
                                childWidth = minOf(newView!!.measuredWidth, view.maxItemWidth)
                                val lp = LayoutParams(childWidth, newView!!.measuredHeight)
                                lp.gravity = Gravity.CENTER_VERTICAL
                                lp.marginStart = view.itemMargin
                                view.addView(newView, lp)
                                view.viewTypes[newView!!] = type
                            }
                        }
                        view.currentIndex++
                    }
                }
                if (childWidth == Int.MAX_VALUE) break
                consumedWidth += childWidth
            }
            val currentTime = SystemClock.elapsedRealtime()
            val timeDiff = currentTime - view.lastScrollTime
            // A zero, future or more than a minute old timestamp only resets the clock, so the
            // first frame after starting or stopping does not jump.
            if (timeDiff <= 0 || timeDiff > 60 * 1000) {
                view.lastScrollTime = SystemClock.elapsedRealtime()
            } else {
                // Example: at density 2 the velocity is 300.5 px/s, so a 16 ms frame gives 4.8 and
                // scrolls 4 pixels.
                val scrollDiff = timeDiff * view.velocity / 1000
                // Returning before updating lastScrollTime lets short gaps add up until at least
                // one pixel is due.
                if (scrollDiff < 1) {
                    return
                }
                view.lastScrollTime = SystemClock.elapsedRealtime()
                if (view.childCount > 0) {
                    consumedWidth = scrollDiff.toInt()
                    if (view.childCount > 0) {
                        // Scroll by shrinking the first child's start margin; recycle it once it is fully out
                        val firstView = view.getChildAt(0)
                        val lp = firstView.layoutParams as? LayoutParams ?: return
                        val newMarginStart = lp.marginStart - consumedWidth
                        if (newMarginStart < 0 && abs(newMarginStart) > firstView.measuredWidth) {
                            if (view.childCount > 1) {
                                val secondView = view.getChildAt(1)
                                val secondLp = secondView.layoutParams as? LayoutParams
                                if (secondLp != null) {
                                    // The overshoot carries over to the next child. With margin
                                    // 12, width 100 and a 120 pixel step, the first margin would
                                    // be -108, past -100. The second child's margin therefore
                                    // changes by 12 + 100 - 120 = -8.
                                    secondLp.marginStart += (lp.marginStart + firstView.measuredWidth - consumedWidth)
                                    view.getChildAt(1).layoutParams = secondLp
                                }
                            }
                            val type = view.viewTypes.remove(firstView)
                            if (type != null) {
                                view.recycler.recycle(type, firstView)
                            } else {
                                view.removeView(firstView)
                            }
                        } else {
                            lp.marginStart = newMarginStart
                            firstView.layoutParams = lp
                        }
                    }
                }
            }
        }
    }

    init {
        orientation = HORIZONTAL
    }

    /**
     * Hands each sync call to advanceFrame for this view; this is the object that start and stop
     * pass to ChoreographerUtils.toggleSync.
     */
    internal val syncCallback = object : ChoreographerUtils.ISync {
        override fun sync() {
            advanceFrame(this@MarqueeListView)
        }
    }
}
