/*
 * Shows the course list in a vertical RecyclerView and turns each CategoryCourses page from the
 * shared view model into CourseItem rows. It adds a HaveIssuesItem card once the page reports no
 * more data. A refresh page replaces the kept items and fully updates the adapter; a later page is
 * added both to the adapter's list and to the local copy, with a range-insert notice. Album
 * impressions are logged with a 1-based rank. The activity calls scrollToTop and hasItems, and the
 * local items list is re-submitted whenever the page starts while visible.
 */
package com.ss.android.business.courses.mycourse

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO.CategoryCourses
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.ss.android.business.courses.CourseItem
import com.ss.commonbusiness.context.track.ImpressionHelper
import com.ss.commonbusiness.context.BaseFragment
import shared.app.main.modules.common.view.ViewUtils
import com.renvenia.android.h.intelligence.R
import shared.app.main.modules.courses.mycourse.MyCourseViewModel
import com.welsato.common.track.TrackEvent as EventBuilder
import feed.list.FeedAdapter as ChatAdapter
import feed.list.FeedItem as BaseItem

/**
 * 我的课程列表class
 */
class MyCourseFragment : BaseFragment() {
    /**
     * Same view model instance the activity uses to start loads and read hasMore.
     */
    private val viewModel: MyCourseViewModel by activityViewModels()
    /**
     * The adapter is created on the first getAdapter call.
     */
    private val dataAdapter = ViewUtils.createLazy{
        ChatAdapter()
    }
    /**
     * Local copy of the rows shown; its size before an append gives the insert position.
     */
    private val items = ArrayList<BaseItem>()

    fun getAdapter(): ChatAdapter {
        return dataAdapter.value
    }

    /**
     * Replaces the adapter contents with the whole local list.
     */
    fun submitItems() {
        getAdapter().updateItems(items, UpdateDataMode.FullUpdate)
    }

    /**
     * This does nothing when the view is gone or the layout manager is not a LinearLayoutManager.
     */
    fun scrollToTop() {
        (view?.findViewById<RecyclerView>(R.id.recycler_view)?.layoutManager as? LinearLayoutManager)?.apply {
            scrollToPositionWithOffset(0, 0)
        }
    }

    override fun fragmentLayoutId(): Int {
        return R.layout.courses_my_course_fragment_layout
    }

    override fun onPageStart() {
        super.onPageStart()
        // Skips the re-submit while the fragment is hidden.
        if (!isVisible) {
            return
        }
        // visible时, 再次submit一次现有items
        submitItems()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (activity != null) {
            // Vertical, non-reversed list.
            requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            requireView().findViewById<ViewGroup>(R.id.recycler_view).overScrollMode = View.OVER_SCROLL_NEVER
            requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = getAdapter()

            // report
            ImpressionHelper(requireView().findViewById<RecyclerView>(R.id.recycler_view), CourseItem::class.java, object : ImpressionHelper.ImpressionCallback<CourseItem> {
                override fun onImpression(item: CourseItem, position: Int) {
                    // Position is 0-based and rank is 1-based, so the first row reports rank 1.
                    val rank = position + 1
                    // Rows whose albumInfo is null send no event.
                    item.albumInfo?.also { album ->
                        // report album impression
                        (activity as? ITrackHandler).also { handler ->
                            val pairs = arrayOf<Pair<String, Any?>>(
                                Pair("album_id", album.iD.toString()),
                                Pair("rank", rank)
                            )
                            val event = EventBuilder.create("album_impression")
                            // Only non-null values become params; both values here are non-null.
                            for (pair in pairs) {
                                val second = pair.second
                                if (second != null) {
                                    event.params.put(pair.first, second)
                                }
                            }
                            if (handler != null) {
                                EventLogger.trackEvent(handler, event)
                            } else {
                                EventLogger.reportEvent(event)
                            }
                        }
                    }

                }

                override fun onImpressionWithDuration(item: CourseItem, position: Int, duration: Long) {
                }
            })

            // Bound to viewLifecycleOwner, so the observer ends with the view, and a recreated
            // view subscribes again and gets the latest page.
            viewModel.getCourses().observe(viewLifecycleOwner, Observer {
                // The cast assumes every emitted value is a CategoryCourses.
                val courses = it as CategoryCourses
                val items = ArrayList<BaseItem>()
                // Null albums add no course rows, but a last page still gets the FAQ card below.
                courses.albums?.forEach { item ->
                    items.add(CourseItem(item))
                }

                // The FAQ card is added only on the page that reports no more data, so it ends up
                // last.
                if (!courses.hasMore) {
                    // 没有更多课程
                    items.add(HaveIssuesItem())
                }
                // The view model decides whether this page replaces the list or extends it.
                if (viewModel.isRefresh()) {
                    // first page update
                    this.items.clear()
                    this.items.addAll(items)
                    submitItems()
                } else {
                    // 追加数据
                    getAdapter().items.addAll(items)
                    // For example, with 10 rows shown and 5 new, this notifies an insert at 10 for
                    // 5 rows. this.items is extended only after this call because its old size is
                    // the start index.
                    getAdapter().notifyItemRangeInserted(this.items.size, items.size)
                    this.items.addAll(items)
                }

            })
        }
    }

    /**
     * The activity can use this to tell an empty list from a loaded one.
     */
    fun hasItems(): Boolean {
        return !items.isEmpty()
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
