/*
 * Shows a TicketProgressBarModel as a fixed, non-scrolling horizontal row of point items in a
 * RecyclerView. setData maps each point to a TicketPointViewItem and hands the list to its
 * ChatAdapter. Each item's callback reads the stored end callback only when it fires, so
 * setAvailableAnimOnEnd may be called before or after setData. ItemSpacingDecoration makes
 * neighbouring items overlap.
 */
package com.ss.common.business.ticket.checkin.progress

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.business.ticket.module.checkin.progress.TicketProgressBarModel
import logging.AppLogger
import app.widget.recycler.list.core.ChatAdapter

class TicketProgressBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val adapter = ChatAdapter()
    /**
     * Stays a no-op until setAvailableAnimOnEnd replaces it.
     */
    private var mAvailableAnimOnEnd: () -> Unit = {}

    init {
        AppLogger.d("TicketTimelineBarLayout", "init: ")
        layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean = false //是否允许横向滑动
            override fun canScrollVertically(): Boolean = false //是否允许纵向滑动
        }
        addItemDecoration(ItemSpacingDecoration())
        setAdapter(adapter)
    }

    fun setAvailableAnimOnEnd(onEnd: () -> Unit) {
        mAvailableAnimOnEnd = onEnd
    }

    fun setData(model: TicketProgressBarModel) {
        val items = model.points.map { TicketPointViewItem(it) { mAvailableAnimOnEnd() } }
        adapter.setItems(items)
    }

    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
            // The base overload sets outRect to all zeros, so the first item gets no offset.
            getItemOffsets(outRect, position, parent)
            // Every item after the first is pulled left so that it overlaps the previous one
            if (parent.getChildAdapterPosition(view) != 0) {
                // With a 100 px width: -100 + (87.5 + 0.5 → 88) - (12.5 + 0.5 → 13) = -25, so each
                // later item shifts left by a quarter of its width.
                val previewMetric =
                    -view.layoutParams.width + ((view.layoutParams.width) * 0.875f + 0.5f).toInt() - (view.layoutParams.width * 0.125f + 0.5f).toInt()
                outRect.left = previewMetric
                AppLogger.d("TicketTimelineBarLayout", "getItemOffsets: offset left:${outRect.left}")
            }
        }

    }

}
