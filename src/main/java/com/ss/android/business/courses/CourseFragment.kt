/*
 * Shows the albums for one course type in a list that grows page by page through load-more. The
 * activity-scoped view model supplies each page of albums for the type and a shared load state.
 * The first page replaces the list, and later pages are appended with a ranged insert. Each row
 * seen on screen logs an album_impression event through the host activity. Load-more on the inner
 * refresher asks the view model for the next page. The load state that follows then ends that
 * load-more, either normally or marked as having no more data.
 */
package com.ss.android.business.courses

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.ss.android.ui_standard.loading.RefreshContainer
import com.ss.commonbusiness.context.load.CommonLoadState
import com.ss.commonbusiness.context.track.ImpressionHelper
import com.renvenia.android.h.intelligence.R
import logging.AppLogger
import com.welsato.common.track.TrackEvent as EventBuilder
import feed.list.FeedAdapter as ChatAdapter

class CourseFragment : BaseCourseFragment() {
  private val dataAdapter: ChatAdapter by lazy { ChatAdapter() }
  /**
   * Mirrors the rows shown by the adapter. The append path uses its size as the adapter's old row
   * count.
   */
  private val courseItems = ArrayList<CourseItem>()
  /**
   * Course type passed to the view model. It survives recreation through the saved state under
   * KEY_TYPE.
   */
  var type: String = ""

  /**
   * Replaces every adapter row with the current courseItems as a full update.
   */
  fun updateList() {
    dataAdapter.updateItems(courseItems, UpdateDataMode.FullUpdate)
  }

  fun hasItems(): Boolean {
    return courseItems.isNotEmpty()
  }

  fun hasCategory(): Boolean {
    // Checks for an activity first, because the activity-scoped view model needs one.
    return activity != null && viewModel.isCategory(type)
  }

  override fun fragmentLayoutId() = R.layout.courses_course_layout

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putString(KEY_TYPE, type)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    if (savedInstanceState != null) {
      // A type already set on the instance wins. The saved value is read only while type is still
      // empty.
      if (type.isEmpty()) {
        type = savedInstanceState.getString(KEY_TYPE, "")
      }
    }
    AppLogger.d(TAG, "onViewCreated type = $type")
    // Without an activity nothing below is wired, so the list stays empty.
    val activity = activity ?: return
    // The inner refresher only loads more. Pull-to-refresh is left to the outer refresher of the
    // list page.
    requireView().findViewById<SmartRefreshLayout>(R.id.course_refresher)?.setEnableRefresh(false)
    requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
        LinearLayoutManager(activity)
    requireView().findViewById<RecyclerView>(R.id.recycler_view).overScrollMode = View.OVER_SCROLL_NEVER
    requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = dataAdapter
    ImpressionHelper(
        requireView().findViewById<RecyclerView>(R.id.recycler_view),
        CourseItem::class.java,
        object : ImpressionHelper.ImpressionCallback<CourseItem> {
          override fun onImpression(item: CourseItem, position: Int) {
            // Positions are zero-based and ranks one-based, so the first row, at position 0, is
            // logged as rank 1.
            val rank = position + 1
            item.albumInfo?.let { albumInfo ->
              val handler = activity
              // Events are sent only when the host activity can handle tracking; otherwise the
              // impression is dropped.
              if (handler is ITrackHandler) {
                val pairs = arrayOf<Pair<String, Any?>>(
                    "album_id" to albumInfo.iD.toString(),
                    "scene" to "list",
                    "category" to albumInfo.category,
                    "rank" to rank
                )
                val event = EventBuilder.create("album_impression")
                // params with a null value are left out
                for (pair in pairs) {
                  val value = pair.second
                  if (value != null) {
                    event.params.put(pair.first, value)
                  }
                }
                EventLogger.trackEvent(handler, event)
              }
            }
          }

          override fun onImpressionWithDuration(item: CourseItem, position: Int, durationMs: Long) {
            // do nothing
          }

        })
    // Each emission holds one page of albums, and every album becomes a CourseItem.
    viewModel.coursesByType(type).observe(viewLifecycleOwner) {
      val newItems = ArrayList<CourseItem>()
      it.albums?.map { newItems.add(CourseItem(it)) }

      // A first page replaces the whole list and redraws it.
      if (viewModel.isFirstPage()) {
        courseItems.clear()
        courseItems.addAll(newItems)
        updateList()
      } else {
        // Later pages go straight into the adapter, with the insert starting at the old end. For
        // example, with 10 rows and 5 new albums the insert covers positions 10 to 14, which is
        // why courseItems grows only after the notify.
        dataAdapter.items.addAll(newItems)
        dataAdapter.notifyItemRangeInserted(courseItems.size, newItems.size)
        courseItems.addAll(newItems)
      }
    }
    // Ends the pending load-more: Empty and Content finish it as a success, Error and NetworkError
    // as a failure. Other states leave it running.
    viewModel.loadState().observe(viewLifecycleOwner) {
      when (it) {
        CommonLoadState.Empty -> finishLoadMore(this, true)
        CommonLoadState.Content -> finishLoadMore(this, true)
        CommonLoadState.Error -> finishLoadMore(this, false)
        CommonLoadState.NetworkError -> finishLoadMore(this, false)
        else -> {}
      }
    }
    // Reaching the end of the list asks the view model for the next page of this type.
    requireView().findViewById<SmartRefreshLayout>(R.id.course_refresher)?.setOnLoadMoreListener(
        LoadMoreListener(activity, this)
    )
  }

  override fun onDestroyView() {
    // Clears the adapter from the list before the view goes. The adapter lives as long as the
    // fragment and is attached again in onViewCreated.
    view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter = null
    super.onDestroyView()
  }

  companion object {
    private const val TAG = "CourseFragment"
    private const val KEY_TYPE = "KEY_TYPE"

    /**
     * On a first page the no-more-data mark is cleared so load-more can run again. Then, if the
     * view model treats this type as a category, load-more finishes with the given result;
     * otherwise it finishes and marks that no more data follows.
     */
    private fun finishLoadMore(fragment: CourseFragment, success: Boolean) {
      if (fragment.viewModel.isFirstPage()) {
        fragment.requireView().findViewById<RefreshContainer>(R.id.course_refresher)
            .setNoMoreData(false)
      }

      if (fragment.hasCategory()) {
        fragment.view?.findViewById<SmartRefreshLayout>(R.id.course_refresher)
            ?.finishLoadMore(success)
      } else {
        fragment.view?.findViewById<SmartRefreshLayout>(R.id.course_refresher)
            ?.finishLoadMoreWithNoMoreData()
      }
    }
  }

  /**
   * Each load-more calls loadCourses with the activity, false and the fragment's type as read at
   * that moment.
   */
  private class LoadMoreListener(
      private val activity: FragmentActivity,
      private val fragment: CourseFragment) :
      OnLoadMoreListener {
    override fun onLoadMore(it: RefreshLayout) {
      fragment.viewModel.loadCourses(activity, false, fragment.type)
    }
  }
}
