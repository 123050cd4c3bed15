/*
 * Keeps a scrollable child's nearest scrollable ancestor from stealing a drag while the child
 * itself can still scroll in the drag direction. The owning view feeds every touch event to
 * handleTouch and forwards its own requestDisallowInterceptTouchEvent calls to disallowIntercept.
 * On ACTION_DOWN the parent is blocked; on each ACTION_MOVE the block is kept or released from the
 * child's scrollability; ACTION_UP and ACTION_CANCEL release it.
 */
package com.ss.android.ui_standard.nested

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.view.children
import androidx.core.view.NestedScrollingParent
import androidx.core.view.ScrollingView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.sign
import logging.Logger
import scrolling.ScrollableLayout

class ChildNestedScrollHelper(
    private val view: View
) {
    /**
     * Looked up lazily on first use and then cached for the helper's lifetime.
     */
    private var parentScrollView: ViewGroup? = null
    private var downX = 0f
    private var downY = 0f
    /**
     * Selects which axis ACTION_MOVE measures; set to VERTICAL here.
     */
    private var orientation = RecyclerView.VERTICAL
    /**
     * Records a block requested by a descendant; cleared on each ACTION_DOWN so it only holds for
     * the current gesture.
     */
    private var disallowIntercept = false

    private fun setParentDisallowIntercept(disallow: Boolean) {
        if (parentScrollView == null) {
            parentScrollView = findScrollableParent(view)
        }
        parentScrollView?.requestDisallowInterceptTouchEvent(disallow)
    }

    fun disallowIntercept(disallow: Boolean) {
        Logger.d(TAG, "#requestDisallowInterceptTouchEvent# $disallow")
        disallowIntercept = disallow
    }

    fun handleTouch(ev: MotionEvent?) {
        if (ev == null) return
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                Logger.d(TAG, "ACTION_DOWN, initialY=" + downY)
                // The parent is blocked right away, before any movement shows which way the drag
                // goes.
                setParentDisallowIntercept(true)
                disallowIntercept = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                val dy = ev.y - downY
                Logger.d(TAG, "event.y=" + ev.y + ", dy=" + dy)
                val scrollDistance = if (orientation == RecyclerView.HORIZONTAL) {
                    dx
                } else {
                    dy
                }
                // Movement is measured from the down point, so a finger moving down by 20px gives
                // dy=20 and direction -1, asking whether the content can scroll back toward its
                // top.
                val direction = -scrollDistance.sign.toInt()
                val canScroll = when (orientation) {
                    RecyclerView.HORIZONTAL -> view.canScrollHorizontally(direction)
                    RecyclerView.VERTICAL -> view.canScrollVertically(direction)
                    else -> false
                }
                if (canScroll) {
                    Logger.d(TAG, "canScroll, dy=" + dy + ", not allow parent")
                    setParentDisallowIntercept(true)
                } else {
                    Logger.d(TAG, "!canScroll, dy=" + dy + ", allow parent")
                    // A descendant's block wins, so the parent stays blocked even though this view
                    // cannot scroll further.
                    if (disallowIntercept) return
                    setParentDisallowIntercept(false)
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> setParentDisallowIntercept(false)
        }
    }

    @Suppress("USELESS_CAST")
    private fun findScrollableParent(view: View?): ViewGroup? {
        // Walks up the parent chain and returns null once a parent is not a ViewGroup.
        val parent = view?.parent as? ViewGroup ?: return null
        return when (parent) {
            is ScrollableLayout, is ScrollView, is ScrollingView, is NestedScrollingParent -> parent
            is ViewPager2 -> parent.children.first { it is RecyclerView } as RecyclerView
            else -> {
                findScrollableParent(parent)
            }
        }
    }

    companion object {
        private const val TAG = "ChildNestedScrollHelper"
    }
}
