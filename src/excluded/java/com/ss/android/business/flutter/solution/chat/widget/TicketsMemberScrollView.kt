/*
 * Watches horizontal scrolling and tells registered listeners when the position moves between the
 * left edge, the right edge and the middle, reporting 0, 1 or 2 only when that state changes.
 */
package com.ss.android.business.flutter.solution.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView

class TicketsMemberScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {
    interface OnScrollEdgeListener {
        // status: 0 -> left,1 -> right,2 -> middle
        fun onEdgeChange(status: Int)
    }

    private val listeners = mutableListOf<OnScrollEdgeListener>()

    /**
     * -1 matches no status, so the first scroll event always notifies.
     */
    private var currentEdge = -1

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (childCount <= 0) {
            return
        }

        val view: View = getChildAt(0)
        // Treats the first child as the content; if it is no wider than this view, maxScrollX is 0
        // or negative, and scrollX 0 is reported as the left edge because that branch is checked
        // first.
        val maxScrollX = view.measuredWidth - measuredWidth
        when (scrollX) {
            0 -> {
                notifyEdgeChange(0)
            }

            maxScrollX -> {
                notifyEdgeChange(1)
            }

            else -> {
                notifyEdgeChange(2)
            }
        }
    }

    private fun notifyEdgeChange(status: Int) {
        if (status == currentEdge) {
            return
        }
        currentEdge = status
        listeners.forEach { it.onEdgeChange(status) }
    }

    /**
     * add = false removes the listener; an already registered listener is never added twice.
     */
    fun setEdgeListener(listener: OnScrollEdgeListener, add: Boolean = true) {
        if (add) {
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
        } else {
            listeners.remove(listener)
        }
    }
}
