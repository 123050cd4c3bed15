package shared.app.main.modules.courses.mycourse

import android.view.View
import androidx.lifecycle.Observer
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.ss.android.business.courses.mycourse.HaveIssuesItem
import com.ss.android.business.courses.mycourse.HaveIssuesItemViewHolderBindListener
import com.ss.android.business.courses.mycourse.MyCourseActivity
import com.ss.android.business.courses.mycourse.MyCourseFragment
import com.ss.android.business.web.page.WebUrls
import com.ss.commonbusiness.context.load.CommonLoadState
import feed.holder.BaseViewHolder
import router.RouteBuilder

/** Pull to refresh reloads the first page. */
class RefreshListener(private val activity: MyCourseActivity) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.isRefreshing = true
        activity.viewModel.loadCourses(activity)
    }
}

/** Loading more asks for the next page. */
class LoadMoreListener(private val activity: MyCourseActivity) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        activity.isRefreshing = false
        activity.viewModel.loadCourses(activity, false)
    }
}

/**
 * Shows the list, the empty status or the error status for a finished load; a failed load-more
 * keeps the courses already shown.
 */
class LoadStateObserver(
    private val activity: MyCourseActivity,
    private val fragment: MyCourseFragment
) : Observer<CommonLoadState> {
    override fun onChanged(value: CommonLoadState) {
        when (value) {
            CommonLoadState.Content -> {
                activity.showContent()
                activity.finishRefreshing(true)
            }
            CommonLoadState.Empty -> {
                activity.showEmpty()
                activity.finishRefreshing(true)
            }
            CommonLoadState.Error, CommonLoadState.NetworkError -> {
                if (!fragment.hasItems()) {
                    activity.showError()
                }
                activity.finishRefreshing(false)
            }
            CommonLoadState.Loading -> {}
        }
    }
}

/** The FAQ card at the end of the list opens the course FAQ page. */
class HaveIssuesItemViewHolder(view: View) : BaseViewHolder<HaveIssuesItem>(view) {
    init {
        val listener = HaveIssuesItemViewHolderBindListener(this)
        view.setOnClickListener { listener(it) }
    }

    fun openFaq() {
        RouteBuilder.buildRoute(context, "pribelor://webview").apply {
            intent.putExtra("url", WebUrls.resolveUrl("faq?page_name=course_faq"))
        }.open()
    }
}
