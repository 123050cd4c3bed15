/*
 * Tracks whether a horizontal scroll view's first child is scrolled to its left end, its right end
 * or neither, and notifies registered listeners only when that state changes. onScrollChanged
 * computes the edge, and dispatchEdgeChange drops repeats by comparing against currentEdge.
 */
package com.pribelor.business.solving.chat.legacy.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

class TicketsMemberScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    companion object {
        const val LEFT_EDGE = 0
        const val RIGHT_EDGE = 1
        const val NO_EDGE = 2
    }

    interface OnScrollEdgeListener {
        fun onEdgeChange(edge: Int)
    }

    private val listeners = mutableListOf<OnScrollEdgeListener>()
    /**
     * Starts at -1, which matches no edge constant, so the first computed edge is always
     * dispatched.
     */
    private var currentEdge = -1

    private fun dispatchEdgeChange(edge: Int) {
        if (edge != currentEdge) {
            currentEdge = edge
            listeners.forEach {
                it.onEdgeChange(edge)
            }
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (childCount <= 0) return
        val view = getChildAt(0)
        val left = 0
        val right = view.measuredWidth - measuredWidth
        // Left is checked first, so when the content is no wider than the view (right is zero or
        // negative), a scrollX of 0 reports LEFT_EDGE.
        when (scrollX) {
            left -> dispatchEdgeChange(LEFT_EDGE)
            right -> dispatchEdgeChange(RIGHT_EDGE)
            else -> dispatchEdgeChange(NO_EDGE)
        }
    }

    /**
     * Adding a listener that is already registered is ignored; add = false removes the listener if
     * it is present.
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
