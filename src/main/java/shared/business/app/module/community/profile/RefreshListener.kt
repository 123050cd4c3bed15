package shared.business.app.module.community.profile

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.ss.android.business.community.profile.BadgeListActivity

/**
 * Pull to refresh on the badge page asks the view model for the page user's badges again.
 */
class RefreshListener(private val activity: BadgeListActivity) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.viewModel.getBadgeList(activity.userId)
    }
}
