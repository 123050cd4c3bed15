package com.ss.commonbusiness.context.track

import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import feed.list.BaseFeedAdapter

/**
 * Reports the items of [itemClass] that come on screen in [recyclerView] (onImpression) and, when
 * they leave it or [stop] is called, how long they were shown (onImpressionWithDuration).
 */
class ImpressionHelper<T>(
    private val recyclerView: RecyclerView,
    private val itemClass: Class<T>,
    private val callback: ImpressionCallback<T>
) {
    interface ImpressionCallback<T> {
        fun onImpression(item: T, position: Int)
        fun onImpressionWithDuration(item: T, position: Int, duration: Long)
    }

    /** The last position shown before the list was first scrolled: the items seen by default. */
    var lastImpressionIndex = 0
        private set
    private var scrolled = false
    private val shown = HashMap<Int, Pair<T, Long>>()

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy != 0) scrolled = true
            }
        })
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                val position = recyclerView.getChildAdapterPosition(view)
                val adapter = recyclerView.adapter as? BaseFeedAdapter ?: return
                if (position < 0 || position >= adapter.itemCount) return
                val item = adapter.getItem(position)
                if (!itemClass.isInstance(item)) return
                val typed = itemClass.cast(item)!!
                shown[position] = typed to SystemClock.elapsedRealtime()
                if (!scrolled) lastImpressionIndex = maxOf(lastImpressionIndex, position)
                callback.onImpression(typed, position)
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                report(recyclerView.getChildAdapterPosition(view))
            }
        })
    }

    fun getLastIndex(): Int = lastImpressionIndex

    /** Ends every impression still running, as when the page is left. */
    fun stop() {
        shown.keys.toList().forEach { report(it) }
    }

    private fun report(position: Int) {
        val (item, start) = shown.remove(position) ?: return
        callback.onImpressionWithDuration(item, position, SystemClock.elapsedRealtime() - start)
    }
}
