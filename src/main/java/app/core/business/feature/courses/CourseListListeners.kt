package app.core.business.feature.courses

import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.google.android.material.appbar.AppBarLayout
import com.renvenia.android.h.intelligence.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.ss.android.business.courses.CourseFragment
import com.ss.android.business.courses.CourseItem
import com.ss.android.business.courses.CourseItemPopular
import com.ss.android.business.courses.CourseListFragment
import com.ss.android.business.courses.detail.CourseDetailActivity
import com.ss.android.business.courses.service.CourseServiceImpl
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.load.CommonLoadState
import feed.holder.BaseViewHolder

/** Pull to refresh works only while the app bar is fully open. */
class AppBarOffsetListener(private val fragment: CourseListFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        fragment.view?.findViewById<SmartRefreshLayout>(R.id.refresher)?.setEnableRefresh(verticalOffset >= 0)
    }
}

/** Scrolling to the end of the page loads the shown category's next page. */
class ScrollChangeListener(private val fragment: CourseListFragment) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val courses = fragment.courseFragment ?: return
        val activity = fragment.activity ?: return
        if (scrollY > oldScrollY && !v.canScrollVertically(1) && courses.hasCategory() &&
            fragment.viewModel.loadState().value != CommonLoadState.Loading) {
            fragment.viewModel.loadCourses(activity, false, courses.type)
        }
    }
}

/** Pull to refresh reloads the popular courses and the first page. */
class RefreshListener(private val activity: FragmentActivity, private val fragment: CourseListFragment) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.isRefreshing = true
        fragment.viewModel.loadCourses(activity)
    }
}

/** A finished refresh closes the pull-to-refresh indicator. */
class RefreshStateObserver(private val fragment: CourseListFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        CourseListFragment.finishRefresh(fragment, value)
        fragment.isRefreshing = false
    }
}

/**
 * Shows the page, its empty status or its error status; the first content adds the list of all
 * courses under the popular ones. A failed load keeps the courses already shown.
 */
class LoadStateObserver(private val fragment: CourseListFragment) : Observer<CommonLoadState> {
    override fun onChanged(value: CommonLoadState) {
        when (value) {
            CommonLoadState.Content -> {
                fragment.showContent()
                if (fragment.courseFragment == null) {
                    val courses = CourseFragment().apply { type = CourseServiceImpl.ALL }
                    fragment.courseFragment = courses
                    fragment.childFragmentManager.beginTransaction().add(R.id.fragment_course, courses).commit()
                }
            }
            CommonLoadState.Empty -> fragment.showEmpty()
            CommonLoadState.Error, CommonLoadState.NetworkError -> {
                if (fragment.courseFragment?.hasItems() != true) {
                    fragment.showError()
                }
            }
            CommonLoadState.Loading -> {}
        }
    }
}

/** A course row: the album's title; a tap opens the course. */
class CourseItemViewHolder(view: View) : BaseViewHolder<CourseItem>(view) {
    override fun bind(item: CourseItem?) {
        itemView.findViewById<TextView>(R.id.course_title).text = item?.albumInfo?.title.orEmpty()
        itemView.setOnClickListener { item?.albumInfo?.let { openCourse(it.iD) } }
    }
}

/** A popular course card: the album's title; a tap opens the course. */
class CourseItemPopularViewHolder(view: View) : BaseViewHolder<CourseItemPopular>(view) {
    override fun bind(item: CourseItemPopular?) {
        itemView.findViewById<TextView>(R.id.course_title).text = item?.albumInfo?.title.orEmpty()
        itemView.setOnClickListener { item?.albumInfo?.let { openCourse(it.iD) } }
    }
}

/** Opens the course's detail page from the page the row is on. */
private fun BaseViewHolder<*>.openCourse(albumId: Long) {
    CourseDetailActivity.start(context, albumId, (context as? BaseActivity)?.getCurrentPageInfo())
}
