/*
 * Runs the course main page: an app bar, an outer refresher for pull-to-refresh, and a scroll
 * container that holds the popular courses child fragment. On view creation it adds that child if
 * it is absent and hooks app bar, scroll, refresh-state and load-state listeners. It then starts
 * loading courses through the activity-scoped view model. Reloads and pull-to-refresh go through
 * the same view model, and finishRefresh closes a pull-to-refresh only while isRefreshing is set.
 */
package com.ss.android.business.courses

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import com.google.android.material.appbar.AppBarLayout
import com.welsato.common.track.PageInfo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ss.android.ui_standard.widgets.InnerNestedScrollView
import app.core.business.feature.courses.AppBarOffsetListener
import app.core.business.feature.courses.CourseViewModel
import app.core.business.feature.courses.LoadStateObserver
import com.renvenia.android.h.intelligence.R
import app.core.business.feature.courses.RefreshListener
import app.core.business.feature.courses.RefreshStateObserver
import app.core.business.feature.courses.ScrollChangeListener
import com.ss.commonbusiness.context.page.BasePageFragment

class CourseListFragment : BasePageFragment() {
  var courseFragment: CourseFragment? = null
  var popularCourseFragment: PopularCourseFragment? = null
  var categories: List<String>? = null
  val viewModel: CourseViewModel by activityViewModels()
  /**
   * Gate read by finishRefresh; it starts out true.
   */
  var isRefreshing = true
  private val pageInfo = PageInfo.create("course_main_page")

  override fun fragmentLayoutId() = R.layout.courses_list_layout

  override fun getCurrentPageInfo(): PageInfo {
    return pageInfo
  }

  override fun obtainLoadTargetView(): View? {
    return view?.findViewById<InnerNestedScrollView>(R.id.container)
  }

  override fun onPageStart() {
    super.onPageStart()
    // Rebinds both lists only if the fragment is visible when the page starts.
    if (isVisible()) {
      popularCourseFragment?.updateView()
      courseFragment?.updateList()
    }
  }

  override fun onReload() {
    activity?.let { activity ->
      viewModel.loadCourses(activity)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    requireView().findViewById<AppBarLayout>(R.id.appbar_layout)
        .addOnOffsetChangedListener(AppBarOffsetListener(this))
    requireView().findViewById<NestedScrollView>(R.id.container)
        ?.setOnScrollChangeListener(ScrollChangeListener(this)
        )
    activity?.let { activity ->
      popularCourseFragment =
          childFragmentManager.findFragmentById(R.id.fragment_popular_course) as? PopularCourseFragment
      if (popularCourseFragment == null) childFragmentManager.beginTransaction().let {
        popularCourseFragment = PopularCourseFragment()
        // A new PopularCourseFragment is added only when the container does not already hold
        // one; otherwise the stored reference tracks the existing child.
        it.add(R.id.fragment_popular_course, popularCourseFragment!!)
        it.commit()
      }
      viewModel.refreshState().observe(viewLifecycleOwner, RefreshStateObserver(this))
      viewModel.loadState().observe(viewLifecycleOwner, LoadStateObserver(this))
      requireView().findViewById<SmartRefreshLayout>(R.id.refresher)
          ?.setOnRefreshListener(RefreshListener(activity, this))
      // Load-more belongs to the inner course list, so the outer refresher only refreshes.
      requireView().findViewById<SmartRefreshLayout>(R.id.refresher)?.setEnableLoadMore(false)
    }


    // Loading starts on every view creation, recreation included, as long as an activity is
    // attached.
    activity?.let { activity -> viewModel.loadCourses(activity) }
  }

  companion object {
    /**
     * Does nothing unless isRefreshing is set or while the view is gone.
     */
    fun finishRefresh(fragment: CourseListFragment, success: Boolean) {
      if (fragment.isRefreshing) {
        fragment.view?.findViewById<SmartRefreshLayout>(R.id.refresher)
            ?.finishRefresh(success)
      }
    }
  }
}
