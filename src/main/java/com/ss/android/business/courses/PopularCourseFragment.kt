/*
 * A fragment that shows popular courses in a horizontal, non-nested RecyclerView, fed by
 * viewModel.popularCourses() through a PopularUpdateObserver. updateView pushes the title and the
 * items list to the adapter in one full update. The fragment is also its own item touch listener.
 * downX and isDraggingHorizontally carry state from ACTION_DOWN to the later move events, so a
 * horizontal drag that the list can follow stops parent views from intercepting it.
 */
package com.ss.android.business.courses

import com.renvenia.android.h.intelligence.R
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.ss.commonbusiness.context.track.ImpressionHelper

import com.renvenia.android.h.intelligence.R.string as CourseStrings
import app.main.core.business.courses.ImpressionCallback
import app.main.core.business.courses.PopularUpdateObserver
import feed.list.FeedAdapter as ChatAdapter
import feed.list.FeedItem as BaseItem

import kotlin.math.abs

class PopularCourseFragment : BaseCourseFragment(), RecyclerView.OnItemTouchListener {

    /**
     * This is set from a string resource in onViewCreated and written to the title TextView only
     * by updateView.
     */
    var title: String? = null

    /**
     * The adapter is created once per fragment instance, so it outlives any single view, and
     * onDestroyView detaches it.
     */
    val dataAdapter by lazy {
        ChatAdapter()
    }


    /**
     * ACTION_DOWN arms this flag, and it is cleared once the parents have been blocked, so that
     * request is made at most once per gesture.
     */
    var isDraggingHorizontally = false
    var downX = 0f
    /**
     * updateView hands this list to the adapter as a whole, so it must hold the complete set of
     * items to show.
     */
    var items: ArrayList<BaseItem> = arrayListOf()
    override fun fragmentLayoutId(): Int {
        return R.layout.courses_popular_layout
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }

    // Once a drag passes the touch slop and the list can scroll that way, parents stop intercepting
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // The slop is read from the activity on every intercepted event.
        val touchSlop: Int = ViewConfiguration.get(activity).scaledTouchSlop

        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                isDraggingHorizontally = true
            }
            MotionEvent.ACTION_MOVE -> {
                if (isDraggingHorizontally) {
                    // A positive diff means the finger moved toward the start, which asks whether
                    // the list can scroll toward its end.
                    val diffX = downX - e.x
                    // Example with a slop of 24: if downX is 100 and x is 70, the distance is 30 >
                    // 24 and canScrollHorizontally(30) is checked; at the end of the list it
                    // fails, and the flag stays armed.
                    if (abs(e.x - downX) > touchSlop && rv.canScrollHorizontally(diffX.toInt())) {
                        rv.requestDisallowInterceptTouchEvent(true)
                        isDraggingHorizontally = false
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // This lifts the block so parents can intercept the next gesture again.
                rv.requestDisallowInterceptTouchEvent(false)
            }
        }
        // This always returns false, so the RecyclerView keeps handling the touches itself and
        // onTouchEvent here never receives them.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = getString(CourseStrings.courses_popular)
        // Without an activity the view is left unconfigured and nothing is observed.
        if (activity == null) {
            return
        }
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = dataAdapter
        requireView().findViewById<RecyclerView>(R.id.recycler_view).isNestedScrollingEnabled = false
        // Removing before adding keeps the fragment from being registered twice on the same
        // RecyclerView.
        requireView().findViewById<RecyclerView>(R.id.recycler_view).removeOnItemTouchListener(this)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).addOnItemTouchListener(this)
        ImpressionHelper(
                requireView().findViewById<RecyclerView>(R.id.recycler_view),
                CourseItemPopular::class.java, ImpressionCallback(this))
        // The observation is tied to the view lifecycle, so it ends when the view is destroyed.
        viewModel.popularCourses().observe(viewLifecycleOwner, PopularUpdateObserver(this))
    }

    fun updateView() {
        view?.findViewById<TextView>(R.id.popular_title)?.text = title
        dataAdapter.updateItems(items, UpdateDataMode.FullUpdate)
    }

    override fun onDestroyView() {
        // The adapter is cleared before super, so the adapter, which outlives the view, stops
        // being attached to the old RecyclerView.
        view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter = null
        super.onDestroyView()
    }
}
